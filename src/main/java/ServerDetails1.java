import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ServerDetails1 extends JFrame implements ActionListener,KeyListener{   //This is the first frame having server details
	
	//Following code segment introduces all the variables and the necessary objects required for the 
	//creation of the GUI.
	JLabel lblSelect = new JLabel( "Select types of Servers" );
	JLabel lblLoad = new JLabel( "No. of load levels (max. 6)" );
	/**
	 * The button labels double as the action commands checked in actionPerformed, so renaming them
	 * changes which branch runs.
	 */
	JButton btnNext = new JButton( "Next" );
	JButton btnPrev = new JButton( "Previous" );
	JCheckBox chkWS = new JCheckBox( "Web Server" );
	JCheckBox chkDB= new JCheckBox( "Data Base Server" );
	JCheckBox chkCOM = new JCheckBox ("Commerce");
	JCheckBox chkBT = new JCheckBox( "Biztalk");
	/**
	 * Pressing Enter here fires an action whose command is the field's text, so it usually matches
	 * neither branch. The check boxes' commands are their labels and match neither either.
	 */
	JTextField txtLoad = new JTextField( 1 );

	//f is the parent frame for the pop up message dialogs
	JFrame f = new JFrame();
	CreateLogs screen1;
	
	/**
	 * screen1 stays null here, so the Previous handlers need the other constructor.
	 */
	ServerDetails1(){}
	
	ServerDetails1(CreateLogs screen1) //Constructor takes in only frame created in the First Screen or 
	//the CreateLogs frame
	{
		super("Server Details 1");
		this.screen1=screen1;
		// The CreateLogs frame is only hidden, and Previous shows it again.
		screen1.setVisible(false);
		Container c=getContentPane();
		JPanel panel=new JPanel();
		
		// With a null layout, every component added directly to c needs explicit bounds.
		c.setLayout( null );
		panel.add(new JLabel("      "));
		panel.add(chkWS);
		chkWS.setBounds(15,80,100,30);
		chkWS.addActionListener(this);
		panel.add(new JLabel("         "));
		panel.add(chkCOM);
		// The panel keeps its default FlowLayout, so the order of adding and the spacer labels
		// place the check boxes, not these bounds.
		chkDB.setBounds( 15, 120, 150, 30 );
		chkDB.addActionListener(this);
		panel.add(chkDB);
		chkCOM.setBounds(190,80, 100,30);
		chkCOM.addActionListener(this);
		panel.add(chkBT);
		chkBT.setBounds(190,120,100,30);
		chkBT.addActionListener(this);
		panel.setBorder(BorderFactory.createTitledBorder("Types of Servers"));
		c.add(panel);
		panel.setVisible(true);
		// Size and location are set by hand because the content pane has no layout manager.
		panel.setSize(280,100);
		panel.setLocation(30,30);
		c.add( lblLoad );
		lblLoad.setBounds( 40, 150, 200, 30 );
		c.add( txtLoad );
		txtLoad.setBounds( 210, 150, 30, 25);
		txtLoad.addActionListener( this );
		txtLoad.addKeyListener(this);
		c.add(btnPrev);
		btnPrev.setBounds( 90, 200, 90, 30 );
		btnPrev.addActionListener(this);
		btnPrev.addKeyListener(this);
		c.add( btnNext );
		c.setVisible( true );
		btnNext.setBounds( 180, 200, 80, 30 );
		btnNext.addKeyListener(this);
		btnNext.addActionListener( this );
		addWindowListener( new WindowAdapter() {
			public void windowClosing (WindowEvent e) {
 				// Closing this frame ends the whole program, not just this screen.
 				System.exit( 0 );
			}
		} );
	}
	
	public void actionPerformed( ActionEvent e ){  //This is the event handler for the Mouse Click Action
		
		String key = e.getActionCommand();
		String str1="", str2="", str3="", str4="";
		int lLevl = 0;
		boolean err = false;
		String temp=txtLoad.getText();
		
		if( key.equals( "Next" ) ){ //When Next button is pressed....
			
			//Check whether the load levels entered is a valid number or not
			if( temp.equals( "")||( ! chkWS.isSelected() && ! chkDB.isSelected() &&
				! chkCOM.isSelected() && ! chkBT.isSelected()  ) ){
				JOptionPane.showMessageDialog( f, "Make sure inputs are entered", "Error",
					JOptionPane.ERROR_MESSAGE );
				txtLoad.requestFocus();
			}
			else{
				if( chkWS.isSelected() )
					str1 = chkWS.getText();  
				if( chkDB.isSelected() )
					str2 = chkDB.getText();
				// Commerce and BizTalk only show a notice and are still passed on.
				if (chkCOM.isSelected()){
					JOptionPane.showMessageDialog( f, "The functionality for Commerce Server is not complete", "Error",
					JOptionPane.ERROR_MESSAGE );
					str3 = chkCOM.getText();
				}
				if(chkBT.isSelected()){
					JOptionPane.showMessageDialog( f, "The functionality for BizTalk Server is not complete", "Error",
					JOptionPane.ERROR_MESSAGE );
					str4 = chkBT.getText();
				}
				try{
					lLevl = Integer.parseInt( temp );
				}catch( Exception a ){
					err = true;
				}
				if( err == true ){
					JOptionPane.showMessageDialog( f, "Please enter a valid number", "Error",
						JOptionPane.ERROR_MESSAGE );
					txtLoad.setText( "" );
					txtLoad.requestFocus();
				}
				else if( lLevl > 6 || lLevl < 1 ){
					JOptionPane.showMessageDialog( f, "Load Levels out of range", "Error",
						JOptionPane.ERROR_MESSAGE );
					txtLoad.setText( "" );
					txtLoad.requestFocus();
				}
				else{  //Create the second frame which accepts further server details
					// The load level goes on as the entered text, not the parsed number. This
					// frame stays visible, and each valid Next creates another ServerDetails2.
					ServerDetails2 screen3 = new ServerDetails2( str1, str2, str3, str4, temp, this );
					screen3.setSize( 500, 300 );
					screen3.setLocation( 320, 200 );
					screen3.setVisible( true );
					screen3.setResizable( false );
					// pack runs last and replaces the size set above with the preferred size.
					screen3.pack();
				}
			}	
		}
			
		if( key.equals( "Previous" ) ){  //When Previous button is pressed....
			screen1.setVisible( true );
			this.setVisible( false );
		}
	}


	public void keyPressed( KeyEvent e ){ //The event handler for KeyPress Action
		Object source = e.getSource();
		int iKey = e.getKeyCode();
		String str1 = "", str2 = "", str3 = "", str4 = "";
		String temp = txtLoad.getText();
		int lLevl = 0;
		boolean err = false;
		if( source.equals( btnNext ) ){   //When Next button is pressed....
			
			//Check whether entered load levels is a number or not
			switch( iKey ){
				// Enter on the focused Next button repeats the validation as a separate copy, so
				// changes must be made in both places. Unlike the click path, Commerce shows no
				// notice here.
				case KeyEvent.VK_ENTER:
					if( temp.equals( "")||( ! chkWS.isSelected() && ! chkDB.isSelected() &&
					! chkCOM.isSelected() && ! chkBT.isSelected()  ) ){
						JOptionPane.showMessageDialog( f, "Make sure inputs are entered", "Error",
							JOptionPane.ERROR_MESSAGE );
						txtLoad.requestFocus();
					}		
					else{
						if( chkWS.isSelected() )
							str1 = chkWS.getText();  
						if( chkDB.isSelected() )
							str2 = chkDB.getText();
						if (chkCOM.isSelected())
							str3 = chkCOM.getText();
						if(chkBT.isSelected()){
							JOptionPane.showMessageDialog( f, "The functionality for BizTalk Server is not complete", "Error",
							JOptionPane.ERROR_MESSAGE );
							str4 = chkBT.getText();
						}
						try{
							lLevl = Integer.parseInt( temp );
						}catch( Exception a ){
							err = true;
						}
						if( err == true ){
							JOptionPane.showMessageDialog( f, "Please enter a valid number", "Error",
								JOptionPane.ERROR_MESSAGE );
							txtLoad.setText( "" );
							txtLoad.requestFocus();
						}
						else if( lLevl > 6 || lLevl < 1 ){
							JOptionPane.showMessageDialog( f, "Load Levels out of range", "Error",
								JOptionPane.ERROR_MESSAGE );
							txtLoad.setText( "" );
							txtLoad.requestFocus();
						}
						else{ //Created the second frame that accepts further server details 
							ServerDetails2 screen3 = new ServerDetails2( str1, str2, str3, str4,temp, this );
							screen3.setSize( 500, 300 );
							screen3.setLocation( 320, 200 );
							screen3.setVisible( true );
							screen3.setResizable( false );
							screen3.pack();
						}
					}
					break;
			}
		}
		if( source.equals( btnPrev ) ){   //When Previous button is pressed....
			switch( iKey ){
				case KeyEvent.VK_ENTER:
						screen1.setVisible( true );
						this.setVisible( false );
					break;
			}
		}
	}

	
	//None of the following events are used as they serve no real purpose in the functionality of the tool.
	public void keyTyped( KeyEvent e ){}
	public void keyReleased( KeyEvent e ){}
}
