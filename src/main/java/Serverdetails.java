import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Frame with one row per server: a type combo box and a count text box. It hides the Appdetails
 * frame it came from and passes the entered counts and types to Metrics.
 */
public class Serverdetails extends JFrame implements ActionListener, KeyListener, ItemListener
{
    int iCountLoad;
    int iCountSvr;
    JComboBox arrCmbBx[];
    JButton btnPrev,btnNext;
    JTextField arrTxtBx[];
    /**
     * f is never shown; it only parents the error dialogs.
     */
    JFrame f = new JFrame();
    int flag=0;
    Appdetails appdet;

    // Constructor
    Serverdetails(int iCountLoad,int iCountSvr,Appdetails appdet)
    {
        super("Server Details");

        this.iCountSvr = iCountSvr;
        this.iCountLoad = iCountLoad;
        this.appdet = appdet;

        // The two counts print with no separator between them, so 2 and 3 show as " 23".
        System.out.println(" "+iCountLoad+iCountSvr); // to test if the counts were passed correctly

        setSize(350,200);
        Container cp = getContentPane();
        JPanel panelSvr = new JPanel();
        // With a null layout, the panel and buttons are placed only by the explicit sizes and
        // bounds given below.
        cp.setLayout(null);

        JLabel lblSelSvr = new JLabel("Select type of Server ");
        JLabel lblNoSvr = new JLabel("Enter no.of Servers");

        arrTxtBx = new JTextField[iCountSvr];
		arrCmbBx = new JComboBox[iCountSvr];
        panelSvr.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;

		//to add a border to the panel
		panelSvr.setBorder(BorderFactory.createEtchedBorder());

        cp.add(panelSvr);

        // Header contains Type Of Server | Noof Servers
        gbc.insets = new Insets(10,10,0,0);
        gbc.gridx = 0;
        gbc.gridy = 0;
        panelSvr.add(lblSelSvr,gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        panelSvr.add(lblNoSvr,gbc);

        // add the assigned text boxes and combo boxes into panel
        for(int i=0;i<iCountSvr;i++)
        {
			System.out.println("In TextField");
			arrTxtBx[i] = new JTextField(10);
			arrCmbBx[i] = new JComboBox();
			arrCmbBx[i].addItem("WebServer");
			arrCmbBx[i].addItem("DataBase Server");
			gbc.gridx = 0;
			gbc.gridy = i+1;
			panelSvr.add(arrCmbBx[i],gbc);
			// Row i starts on option i. The item listener is added only after this, so the
			// preselection never runs the duplicate check.
			arrCmbBx[i].setSelectedIndex(i);
			arrCmbBx[i].addItemListener(this);
			gbc.gridx = 1;
			gbc.gridy = i+1;
			panelSvr.add(arrTxtBx[i],gbc);
			arrTxtBx[i].setBounds(190,80+(25*i),120,30);
        }

		panelSvr.setVisible(true);
		//  Setting size and location of panel
		panelSvr.setSize(300,175);
		panelSvr.setLocation(40,20);

		// Previous button
		btnPrev = new JButton("Previous");
		btnPrev.setBounds(100,210,90,30);
		cp.add(btnPrev);
		btnPrev.addActionListener(this);
		btnPrev.addKeyListener(this);

        // Next button
		btnNext = new JButton("Next");
		btnNext.setBounds(190,210,90,30);
		cp.add(btnNext);
		btnNext.addActionListener(this);
		btnNext.addKeyListener(this);

		// Appdetails is hidden rather than disposed, so "Previous" can show it again with its
		// entries intact.
		appdet.setVisible(false);
        addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent e )
				{
					// Closing this frame ends the whole program.
					System.exit(0);
				}
			}
		);
    }

	/**
	 * Sets flag when any two rows share a selected index, and then puts the changed row back on
	 * the other type. Pairs are compared only for 2, 3 or 4 servers, so any other count is never
	 * checked.
	 */
	public void itemStateChanged(ItemEvent ie)
	{
		for(int i=0;i<iCountSvr;i++)
		{
			// Only SELECTED events count, because each change also fires a DESELECTED event for
			// the item that was left.
			if(ie.getSource() == arrCmbBx[i] && ie.getStateChange() == ItemEvent.SELECTED)
			{
				System.out.println("Change:"+arrCmbBx[i].getSelectedItem());

				if(iCountSvr==2 && arrCmbBx[0].getSelectedIndex()==arrCmbBx[1].getSelectedIndex())
				{
					System.out.println("not allowed");
					flag=1;
				}
				if(iCountSvr==3)
				{
					if(arrCmbBx[0].getSelectedIndex()==arrCmbBx[1].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[0].getSelectedIndex()==arrCmbBx[2].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[1].getSelectedIndex()==arrCmbBx[2].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
				}
				if(iCountSvr==4)
				{
					if(arrCmbBx[0].getSelectedIndex()==arrCmbBx[1].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[0].getSelectedIndex()==arrCmbBx[2].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[0].getSelectedIndex()==arrCmbBx[3].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[1].getSelectedIndex()==arrCmbBx[2].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[1].getSelectedIndex()==arrCmbBx[3].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
					if(arrCmbBx[2].getSelectedIndex()==arrCmbBx[3].getSelectedIndex())
					{
						System.out.println("not allowed");
						flag=1;
					}
				}

			}
		}
		// One dialog per change, however many pairs matched. Clearing flag lets the next change
		// start fresh. Each box holds two types, so the row goes back to the one it left.
		if(flag==1)
		{
			JOptionPane.showMessageDialog(f,"Server type already selected.","Error",JOptionPane.ERROR_MESSAGE);
			flag=0;
			JComboBox cmb=(JComboBox)ie.getSource();
			cmb.setSelectedIndex(1-cmb.getSelectedIndex());
		}
	}

	// ActionPerformed Event -> Activated when "Next" Button is pressed
	// Read in - Server counts, Server Types -> Call Metrics DLG

	public void actionPerformed( ActionEvent ae )
	{
		String str = ae.getActionCommand();
		System.out.println(str);
		int iBlankTextBox=0;

		if(str.equals("Next"))
		{
			// 1.Get the input data
			String arrNoSvr[] = new String[iCountSvr];
			String arrTypSvr[] = new String[iCountSvr];

			int arrNoSvrInt[] = new int[iCountSvr];

			for(int i=0;i<iCountSvr;i++)
			{
				arrNoSvr[i]= arrTxtBx[i].getText();  // Converting text box data to string

				// iBlankTextBox is 1 for an empty box and 2 for text that is not an integer. A
				// later row overwrites an earlier row's code, so "x" followed by "" ends as 1.
				if(arrNoSvr[i].equals(""))
				{
					iBlankTextBox=1;
				}
				else
				{
					try
					{
						// Any row that is empty or fails to parse keeps the default 0 in
						// arrNoSvrInt.
						arrNoSvrInt[i] = Integer.parseInt(arrNoSvr[i]);
					}
					catch(Exception e)
					{
						iBlankTextBox=2;
						arrTxtBx[i].setText("");
						arrTxtBx[i].requestFocus();
					}
				}
			}

			if(iBlankTextBox==2)
			{
				JOptionPane.showMessageDialog(f,"     Enter valid number","Error",JOptionPane.ERROR_MESSAGE);
				iBlankTextBox=0;
				return;
			}
			if(iBlankTextBox==1)
			{
				JOptionPane.showMessageDialog(f,"Make sure the inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
				iBlankTextBox=0;
				return;
			}

			for(int i=0;i<iCountSvr;i++)
			{
				arrTypSvr[i] = (String)(arrCmbBx[i].getSelectedItem());
			}

		// 2. Invoke the Metrics window - Automtically calls "Metrics" Constructor!!!
			new Metrics(iCountLoad,iCountSvr,arrNoSvrInt,arrTypSvr,this);

			System.out.println("SUCCESS");

		}  // for Next if ends

		// Going back only swaps visibility; this frame stays alive.
		if(str.equals("Previous"))
		{
			appdet.setVisible(true);
            setVisible(false);
		}

	} // for Action performed ends

	/**
	 * Enter on Next repeats the Next action. Here the first bad number raises its dialog at once and
	 * stops the action.
	 */
	public void keyPressed(KeyEvent ke)
	{
		Object obj = ke.getSource();
		int iKeyCode = ke.getKeyCode();
		int iBlankTextBox=0;

       	if(obj.equals(btnNext))
		{
           	switch(iKeyCode)
           	{
               case KeyEvent.VK_ENTER:

               // 1.Get the input data
               String arrNoSvr[] = new String[iCountSvr];
               String arrTypSvr[] = new String[iCountSvr];

               int arrNoSvrInt[] = new int[iCountSvr];

               for(int i=0;i<iCountSvr;i++)
               {
                   arrNoSvr[i]= arrTxtBx[i].getText();  // Converting text box data to string
					if(arrNoSvr[i].equals(""))
					{
						iBlankTextBox=1;
					}
					else
					{
						try
						{
							arrNoSvrInt[i] = Integer.parseInt(arrNoSvr[i]);
						}
						catch(Exception e)
						{
							JOptionPane.showMessageDialog(f,"     Enter valid number","Error",JOptionPane.ERROR_MESSAGE);
							arrTxtBx[i].setText("");
							arrTxtBx[i].requestFocus();
							return;
						}
					}
               }
				if(iBlankTextBox==1)
				{
					JOptionPane.showMessageDialog(f,"Make sure the inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
               for(int i=0;i<iCountSvr;i++)
               {
                   arrTypSvr[i] = (String)(arrCmbBx[i].getSelectedItem());
               }

               // 2. Invoke the Metrics window - Automtically calls "Metrics" Constructor!!!

				new Metrics(iCountLoad,iCountSvr,arrNoSvrInt,arrTypSvr,this);

				System.out.println("SUCCESS");
           	}
	  	}  // for Next if ends

		// Any key pressed on Previous goes back, not only Enter.
		if(obj.equals(btnPrev))
		{
				appdet.setVisible(true);
	            setVisible(false);
		}
	}

	public void keyReleased(KeyEvent ke){}
	public void keyTyped(KeyEvent ke){}
}  // for Class Details ends
