/*
 * Collects how many servers of each selected type the user wants, checks the counts and opens the
 * monitoring window. The constructor gets one string per server type, where an empty string means
 * the type is skipped. It lays out a labelled text field for each remaining type and hides the
 * previous screen. Key listeners on the fields and buttons copy the field text into the strCount
 * fields and keep the iFlag markers current. A click on Next and Enter on Next run the same checks
 * (every shown field filled, each count a whole number from 1 to 8) and then build a ServerMonitor
 * with the counts, while Previous shows the earlier screen again.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ServerDetails2 extends JFrame implements ActionListener,KeyListener
{
	/**
	 * The label text is also the action command that actionPerformed compares against, spaces
	 * included, so changing it here means changing that comparison too.
	 */
	JButton	btnNext=new JButton("   Next   ");                  
	JButton	btnPrev=new JButton("Previous");                  
	/**
	 * Each field starts as a placeholder that the constructor replaces only when its server type
	 * is in use; the placeholder lets the key handlers call getText on all four, and for an unused
	 * type it returns an empty string.
	 */
	JTextField txtNoOfWS=new JTextField(1);
	JTextField txtNoOfDB=new JTextField(1);
	JTextField txtNoOfCOM=new JTextField(1);
	JTextField txtNoOfBT=new JTextField(1);
	JFrame f=new JFrame();
	JLabel[] arrLbl=new JLabel[20];

	int iFlag=0;
	/**
	 * Set to 1 when its server type is in use but its field is empty, and cleared by keyReleased
	 * once text is entered; the monitor opens only when all four are 0.
	 */
	int iFlagweb=0;
	int iFlagdb=0;
	int iFlagcom=0;
	int iFlagbt=0;

	/**
	 * Last text read from each field. They are refreshed only in keyPressed and keyReleased, so a
	 * mouse click on Next sees the text as of the last key event.
	 */
	String strCountWS="";
	String strCountDB="";
	String strCountCOM="";
	String strCountBT="";
	/**
	 * Parsed counts; a type not in use keeps 0, which passes the range check.
	 */
	int iCountWS=0;
	int iCountDB=0;
	int iCountCOM=0;
	int iCountBT=0;

	/**
	 * Error code for actionPerformed: 1 means a count did not parse, 2 means a count was 0 or
	 * above 8 or below 0; it goes back to 0 after its message is shown.
	 */
	int flag=0;
	/**
	 * An empty string marks a server type as not in use; these must not be null, since every check
	 * calls equals on them.
	 */
	String strWS;
	String strDB;
	String strCOM;
	String strBT;
	String str_load_levels;

	/**
	 * The screen that opened this one; the constructor hides it and Previous shows it again.
	 */
	ServerDetails1 screen2;
	

	//Default Constructor
	ServerDetails2()
	{
		super();
	}

	//Parameterized constructor
	ServerDetails2(String strWS, String strDB, String strCOM, String strBT, String str_load_levels, ServerDetails1 s)
	{
		super("Server Details 2");
		this.strWS=strWS;
		this.strDB=strDB;
		this.strCOM=strCOM;
		this.strBT=strBT;
		this.str_load_levels=str_load_levels;
		this.screen2=s;
		s.setVisible(false);

		Container cont=getContentPane();
		// Two rows: the grid of fields on top and the button bar below.
		cont.setLayout(new GridLayout(2,1));
		JPanel jp=new JPanel();
		jp.setLayout(new GridBagLayout());
		GridBagConstraints gbc=new GridBagConstraints();
		gbc.fill=GridBagConstraints.HORIZONTAL;
		cont.add(jp);
		

		for(int i = 1 ; i <  3 ; i++)
		{
			arrLbl[i] = new JLabel("");
			jp.add(arrLbl[i]);
		}

		// Each type in use gets its label in column 0 and its field in column 1 on a fixed grid
		// row, so a type keeps its row even when earlier types are skipped.
		if (!strWS.equals(""))
		{
			JLabel lblWS = new JLabel("      No. of Web Servers            ");
			// Insets and weights set here stay on gbc and also apply to every later row.
			gbc.insets=new Insets(10,10,00,00);
			gbc.gridx=0;gbc.gridy=0;
			jp.add(lblWS,gbc);
			
			txtNoOfWS=new JTextField(10);
			gbc.insets=new Insets(10,10,00,00);
			gbc.weightx=0.0;
			gbc.weighty=1.0;
			gbc.gridx=1;gbc.gridy=0;
			jp.add(txtNoOfWS,gbc);
			// The field was just created, so this reads an empty string; the real value arrives
			// through the key handlers.
			strCountWS=txtNoOfWS.getText();
			txtNoOfWS.addKeyListener(this);
		}
		
		if (!strDB.equals(""))
		{
			JLabel lblDB = new JLabel("      No. of DataBase Servers            ");
			gbc.gridx=0;gbc.gridy=1;
			jp.add(lblDB,gbc);
			
			txtNoOfDB=new JTextField(10);
			gbc.gridx=1;gbc.gridy=1;
			jp.add(txtNoOfDB,gbc);
			strCountDB=txtNoOfDB.getText();
			txtNoOfDB.addKeyListener(this);
		}
		
		if (!strCOM.equals(""))
		{
			JLabel lblCOM = new JLabel("      No. of Commerce Servers            ");
			gbc.gridx=0;gbc.gridy=2;
			jp.add(lblCOM,gbc);
			
			txtNoOfCOM=new JTextField(10);
			gbc.gridx=1;gbc.gridy=2;
			jp.add(txtNoOfCOM,gbc);
			strCountCOM=txtNoOfCOM.getText();
			txtNoOfCOM.addKeyListener(this);
		}
		
		if (!strBT.equals(""))
		{
			JLabel lblBT = new JLabel("      No. of Biztalk Servers            ");
			gbc.gridx=0;gbc.gridy=3;
			jp.add(lblBT,gbc);
			
			txtNoOfBT=new JTextField(10);
			jp.add(txtNoOfBT);
			gbc.gridx=1;gbc.gridy=3;
			jp.add(txtNoOfBT,gbc);
			strCountBT=txtNoOfBT.getText();
			txtNoOfBT.addKeyListener(this);
		}
		
		
			for(int i = 1 ; i <  3 ; i++)
			{
				arrLbl[i] = new JLabel(" ");
				jp.add(arrLbl[i]);
			}

			JPanel jpButtons = new JPanel();
			jpButtons.setLayout(new FlowLayout());
	        cont.add(jpButtons);
			jpButtons.add(btnPrev);
			btnPrev.addActionListener(this);
			btnPrev.addKeyListener(this);
			jpButtons.add(btnNext);
			btnNext.addActionListener(this);
			btnNext.addKeyListener(this);

		// Closing this window ends the whole program, not just this screen.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing (WindowEvent we)
			{
				System.exit(0);
			}
		});
    	}

	public void actionPerformed(ActionEvent ae)
	{
		String strParm = ae.getActionCommand();
		if (strParm.equals("   Next   "))
		{
			// First check: any type in use with an empty field marks its flag and shows one error,
			// without parsing anything.
			if ((!strWS.equals("") && strCountWS.equals("")) || (!strDB.equals("") && strCountDB.equals("")) || (!strCOM.equals("") && strCountCOM.equals("")) || (!strBT.equals("") && strCountBT.equals("")))
			{
				if((!strWS.equals("") && strCountWS.equals("")))
					iFlagweb=1;

				if((!strDB.equals("") && strCountDB.equals("")))
					iFlagdb=1;

				if((!strCOM.equals("") && strCountCOM.equals("")))
					iFlagcom=1;

				if((!strBT.equals("") && strCountBT.equals("")))
					iFlagbt=1;

				if (iFlagweb==1 || iFlagdb==1 || iFlagcom==1 || iFlagbt==1)
					JOptionPane.showMessageDialog(f,"Make sure inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
			}
			else if ((!strWS.equals("") && !strCountWS.equals("")) || (!strDB.equals("") && !strCountDB.equals("")) || (!strCOM.equals("") && !strCountCOM.equals("")) || (!strBT.equals("") && !strCountBT.equals("")))
			{
				// Reached when no field in use is empty. Each non-empty count is parsed; 0 sets
				// flag 2, text such as "abc" throws NumberFormatException and sets flag 1, and in
				// both cases the field is cleared and gets focus.
				if (!strCountWS.equals(""))
				{
					try
					{
						iCountWS=Integer.parseInt(strCountWS);
						if (iCountWS==0)
						{
							
							flag=2;
							txtNoOfWS.setText("");
							txtNoOfWS.requestFocus();
						}
					}
					catch(Exception e1)
					{
						flag=1;
						System.out.println("Exception: " + e1);
						txtNoOfWS.setText("");
						txtNoOfWS.requestFocus();
					}
				}
				if (!strCountDB.equals(""))
				{
					try
					{
						iCountDB=Integer.parseInt(strCountDB);
						if (iCountDB==0)
						{
							
							flag=2;
							txtNoOfDB.setText("");
							txtNoOfDB.requestFocus();
						}
					}
					catch(Exception e1)
					{
						flag=1;
						System.out.println("Exception: " + e1);
						txtNoOfDB.setText("");
						txtNoOfDB.requestFocus();
					}
				}
				if (!strCountCOM.equals(""))
				{
					try
					{
						iCountCOM=Integer.parseInt(strCountCOM);
						if (iCountCOM==0)
						{
							
							flag=2;
							txtNoOfCOM.setText("");
							txtNoOfCOM.requestFocus();
						}
					}
					catch(Exception e1)
					{
						flag=1;
						System.out.println("Exception: " + e1);
						txtNoOfCOM.setText("");
						txtNoOfCOM.requestFocus();
					}
				}
				if (!strCountBT.equals(""))
				{
					try
					{
						iCountBT=Integer.parseInt(strCountBT);
						if (iCountBT==0)
						{
							
							flag=2;
							txtNoOfBT.setText("");
							txtNoOfBT.requestFocus();
						}
					}
					catch(Exception e1)
					{
						flag=1;
						System.out.println("Exception: " + e1);
						txtNoOfBT.setText("");
						txtNoOfBT.requestFocus();
					}
				}
				// Range check over all four counts: for example 9 sets flag 2. Types not in use
				// stay at 0 and pass.
				if (iCountWS >8 || iCountWS <0)
				{
						txtNoOfWS.setText("");
						txtNoOfWS.requestFocus();
						flag=2;
				}
				if (iCountDB >8 || iCountDB <0)
				{
						txtNoOfDB.setText("");
						txtNoOfDB.requestFocus();
						flag=2;
				}
				if (iCountCOM >8 || iCountCOM <0)
				{
						txtNoOfCOM.setText("");
						txtNoOfCOM.requestFocus();
						flag=2;
				}
				if (iCountBT >8 || iCountBT <0)
				{
						txtNoOfBT.setText("");
						txtNoOfBT.requestFocus();
						flag=2;
				}
				// Flag 2 is reported before flag 1, so when one count is 9 and another is "abc",
				// only the range message appears.
				if (flag==2)
				{
						JOptionPane.showMessageDialog(f,"Server number not in range","Error",JOptionPane.ERROR_MESSAGE);
						flag=0;
				}
				else
				{
					if (flag==1)
					{
						JOptionPane.showMessageDialog(f,"Please enter a valid number","Error",JOptionPane.ERROR_MESSAGE);
						flag=0;
					}
					else if (iFlagweb==0 && iFlagdb==0 && iFlagcom==0 && iFlagbt==0)
					{
						// All checks passed: for example, with only web servers in use and "3"
						// entered, the monitor gets iCountWS 3 and 0 for the others, plus this
						// screen.
						ServerMonitor sm=new ServerMonitor(strWS, strDB, strCOM, strBT, iCountWS, iCountDB, iCountCOM, iCountBT, str_load_levels, this);
						sm.setSize(400,300);
						sm.setLocation(320,200);
						sm.setVisible(true);
						sm.setResizable(false);
						sm.pack();						
					}
					
				}	


			}

		}
		// Previous swaps visibility back to the earlier screen; this frame is only hidden, not
		// disposed.
		if (strParm.equals("Previous"))
		{
			screen2.setVisible(true);
			setVisible(false);
		}
	}

	//	Required functions for KeyListener interface	
	public void keyPressed(KeyEvent e)
	{
		Object source = e.getSource();
		int keyCode = e.getKeyCode();
		int val=0;
		
		// Refreshes the counts before any check, so Enter on Next checks the current text rather
		// than the text from the last released key.
		strCountWS=txtNoOfWS.getText();
		strCountDB=txtNoOfDB.getText();
		strCountCOM=txtNoOfCOM.getText();
		strCountBT=txtNoOfBT.getText();
		// Only Enter on a button acts; key presses in the text fields just refresh the counts
		// above.
		if (source.equals(btnNext))
		{
		switch(keyCode)
		{
			case KeyEvent.VK_ENTER:
			{
				if ((!strWS.equals("") && strCountWS.equals("")) || (!strDB.equals("") && strCountDB.equals("")) || (!strCOM.equals("") && strCountCOM.equals("")) || (!strBT.equals("") && strCountBT.equals("")))
				{
					if((!strWS.equals("") && strCountWS.equals("")))
						iFlagweb=1;
	
					if((!strDB.equals("") && strCountDB.equals("")))
						iFlagdb=1;
	
					if((!strCOM.equals("") && strCountCOM.equals("")))
						iFlagcom=1;

					if((!strBT.equals("") && strCountBT.equals("")))
						iFlagbt=1;
				
					if (iFlagweb==1 || iFlagdb==1 || iFlagcom==1 || iFlagbt==1)
						JOptionPane.showMessageDialog(f,"Make sure inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
				}
				else if ((!strWS.equals("") && !strCountWS.equals("")) || (!strDB.equals("") && !strCountDB.equals("")) || (!strCOM.equals("") && !strCountCOM.equals("")) || (!strBT.equals("") && !strCountBT.equals("")))
				{
					// Same parse and range rules as actionPerformed, but with the local val in
					// place of flag, so a failed check here leaves flag untouched.
					if (!strCountWS.equals(""))
					{
						try
						{
							iCountWS=Integer.parseInt(strCountWS);
							if (iCountWS==0)
							{
								val=2;
								txtNoOfWS.setText("");
								txtNoOfWS.requestFocus();
							}
						}
						catch(Exception e1)
						{
							val=1;
							System.out.println("Exception: " + e1);
							txtNoOfWS.setText("");
							txtNoOfWS.requestFocus();
						}
					}
					if (!strCountDB.equals(""))
					{
						try
						{
							iCountDB=Integer.parseInt(strCountDB);
							if (iCountDB==0)
							{
								val=2;
								txtNoOfDB.setText("");
								txtNoOfDB.requestFocus();
							}
						}
						catch(Exception e1)
						{
							val=1;
							System.out.println("Exception: " + e1);
							txtNoOfDB.setText("");
							txtNoOfDB.requestFocus();
						}
					}
					if (!strCountCOM.equals(""))
					{
						try
						{
							iCountCOM=Integer.parseInt(strCountCOM);
							if (iCountCOM==0)
							{
								val=2;
								txtNoOfCOM.setText("");
								txtNoOfCOM.requestFocus();
							}
						}
						catch(Exception e1)
						{
							val=1;
							System.out.println("Exception: " + e1);
							txtNoOfCOM.setText("");
							txtNoOfCOM.requestFocus();
						}
					}
					if (!strCountBT.equals(""))
					{
						try
						{
							iCountBT=Integer.parseInt(strCountBT);
							if (iCountBT==0)
							{
								val=2;
								txtNoOfBT.setText("");
								txtNoOfBT.requestFocus();
							}
						}
						catch(Exception e1)
						{
							val=1;
							System.out.println("Exception: " + e1);
							txtNoOfBT.setText("");
							txtNoOfBT.requestFocus();
						}
					}
					if (iCountWS >8 || iCountWS <0)
					{
							txtNoOfWS.setText("");
							txtNoOfWS.requestFocus();
							val=2;
					}
					if (iCountDB >8 || iCountDB <0)
					{
							txtNoOfDB.setText("");
							txtNoOfDB.requestFocus();
							val=2;
					}
					if (iCountCOM >8 || iCountCOM <0)
					{
							txtNoOfCOM.setText("");
							txtNoOfCOM.requestFocus();
							val=2;
					}
					if (iCountBT >8 || iCountBT <0)
					{
							txtNoOfBT.setText("");
							txtNoOfBT.requestFocus();
							val=2;
					}
					if (val==2)
					{
							JOptionPane.showMessageDialog(f,"Server number not in range","Error",JOptionPane.ERROR_MESSAGE);
							val=0;
					}
					else if (val==1)
						JOptionPane.showMessageDialog(f,"Please enter a valid number","Error",JOptionPane.ERROR_MESSAGE);
					else if (iFlagweb==0 && iFlagdb==0 && iFlagcom==0 && iFlagbt==0)
					{
						ServerMonitor sm=new ServerMonitor(strWS, strDB, strCOM, strBT, iCountWS, iCountDB, iCountCOM, iCountBT, str_load_levels, this);
						sm.setSize(400,300);
						sm.setLocation(320,200);
						sm.setVisible(true); 
						sm.setResizable(false);
						sm.pack();		
					}		
				}
					break;
			}	
		}	
		}
		// Enter on Previous behaves like clicking it.
		if (source.equals(btnPrev))
		{
		switch(keyCode)
		{
			case KeyEvent.VK_ENTER:
			{
				screen2.setVisible(true);
				setVisible(false);
				break;
			}
		}
		}
	}

	public void keyTyped(KeyEvent e){}
	/**
	 * Runs after each key in the fields and buttons and keeps the counts and iFlag markers
	 * current; this is what lets a mouse click on Next see typed text, and what clears a flag once
	 * its field is filled.
	 */
	public void keyReleased(KeyEvent e)
	{
		strCountWS=txtNoOfWS.getText();
		strCountDB=txtNoOfDB.getText();
		strCountCOM=txtNoOfCOM.getText();
		strCountBT=txtNoOfBT.getText();
		// Flags for types not in use are left as they are; nothing sets them to 1, so they stay 0.
		if (!strWS.equals(""))
		{
			if (!strCountWS.equals(""))
				iFlagweb=0;
			else
				iFlagweb=1;
		}
		
		if (!strDB.equals(""))
		{
			if (!strCountDB.equals(""))
				iFlagdb=0;
			else
				iFlagdb=1;
		}
		
		if (!strCOM.equals(""))
		{
			if (!strCountCOM.equals(""))
				iFlagcom=0;
			else
				iFlagcom=1;
		}
		
		if (!strBT.equals(""))
		{
			if (!strCountBT.equals(""))
				iFlagbt=0;
			else
				iFlagbt=1;
		}

	}
}
