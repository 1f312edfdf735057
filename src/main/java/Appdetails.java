/*
 * Collects the first inputs of a run in a Swing window with absolute positions: an application
 * name, a transaction name, a number of load levels and a number of servers. main first removes
 * the working files myfile.txt, filelist.txt, nxrz.txt, output.txt and diagnosis.txt, then shows
 * the frame. Next, whether clicked or pressed with Enter, appends the two names to output.txt and
 * checks that all four fields are filled. It then parses the two counts and requires 1 to 6 load
 * levels and 1 to 2 servers, and only then opens Serverdetails with the counts and this frame. The
 * mouse path and the keyboard path repeat the same steps, so a change to one must be copied to the
 * other.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The frame listens to its own buttons and to the two numeric fields, so all of their events
 * arrive in actionPerformed and keyPressed below.
 */
public class Appdetails extends JFrame implements ActionListener, KeyListener {
    JTextField txtLoadLvl = new JTextField ( 10 );
	JTextField txtDiffSvr = new JTextField ( 10 );
	JTextField txtAppName = new JTextField ( 10 );
	JTextField txtTransName = new JTextField ( 10 );
	JButton btnNext = new JButton ( "Next" );
	JButton btnExit = new JButton ( "Exit" );
	/**
	 * This frame is never made visible and serves only as the parent window of the error dialogs.
	 */
	JFrame f = new JFrame();
	/**
	 * A flag is set to 1 when a count fails to parse. The flags are fields that persist between
	 * presses, so the error branches reset them before the next attempt.
	 */
	int flag1 = 0, flag2 = 0;

	Appdetails ()
	{
		super ( "BayNET Version 1.0" );
		setSize ( 350, 200 );
		JLabel lbl1 = new JLabel ( "No.of Load levels (max.6) " );
		JLabel lbl2 = new JLabel ( "No.of Different Servers (max.2)" );
		JLabel lbl3 = new JLabel ( "Application Name " );
		JLabel lbl4 = new JLabel ( "Transaction Name" );
		Container contentPane = getContentPane();
		// With a null layout every component is placed by its setBounds call, so each position
		// below is in absolute pixels.
		contentPane.setLayout ( null );

		JButton btnIcon = new JButton();
		Icon icon = new ImageIcon ( "PERFDiag.gif" );
		btnIcon.setIcon ( icon );
		contentPane.add ( btnIcon );
		btnIcon.setBounds ( 20, 20, 300, 170 );

		contentPane.add ( lbl1 );
		lbl1.setBounds ( 10, 260, 170, 25 );
		contentPane.add ( txtLoadLvl );
		txtLoadLvl.setBounds ( 200, 260, 120, 25 );
		// A JTextField's action command defaults to its text. Enter in this field therefore
		// reaches actionPerformed with that text, which matches neither Next nor Exit unless the
		// field holds that word.
		txtLoadLvl.addActionListener ( this );

		contentPane.add ( lbl2 );
		lbl2.setBounds ( 10, 290, 180, 25 );
		contentPane.add ( txtDiffSvr );
		txtDiffSvr.setBounds ( 200, 290, 120, 25 );
		txtDiffSvr.addActionListener ( this );

		contentPane.add ( lbl3 );
		lbl3.setBounds ( 10, 200, 150, 25 );
		contentPane.add ( txtAppName );
		txtAppName.setBounds ( 200, 200, 120, 25 );

		contentPane.add ( lbl4 );
		lbl4.setBounds ( 10, 230, 150, 25 );
		contentPane.add ( txtTransName );
		txtTransName.setBounds ( 200, 230, 120, 25 );

		btnNext.setBounds ( 85, 330, 80, 30 );
		contentPane.add ( btnNext );
		btnNext.addActionListener ( this );
		// The key listener lets Enter act like a click while the button has focus; keyPressed
		// handles it.
		btnNext.addKeyListener ( this );

		btnExit.setBounds ( 165, 330, 80, 30 );
		contentPane.add ( btnExit );
		btnExit.addActionListener ( this );
		btnExit.addKeyListener ( this );

		// Closing the window ends the whole process, not just this frame.
		addWindowListener ( new WindowAdapter ()
		{
			public void windowClosing ( WindowEvent e )
			{
				System.exit ( 0 );
			};
		} );
	};

	public static void main ( String[] args )
	{
		try {
			//delete previous files
			File fill = new File ( "myfile.txt" );
			// File.delete returns false instead of throwing when a file is absent, so a first run
			// continues normally. Clearing output.txt matters because Next appends to it.
			fill.delete();
			File fill1 = new File ( "filelist.txt" );
			fill1.delete();
			File fill2 = new File ( "nxrz.txt" );

			fill2.delete();
			File fill3 = new File ( "output.txt" );
			fill3.delete();
			File fill4 = new File ( "diagnosis.txt" );
			fill4.delete();
		} catch ( Exception e ) {
			System.out.println ( "* " + e );
			System.err.println ( "File input error" );
		}
		Appdetails appdet = new Appdetails ();
		// The constructor sized the frame 350x200, but the buttons sit at y=330 with a height of
		// 30 and reach down to 360. This 350x400 size is what brings them into view.
		appdet.setSize ( 350, 400 );
		appdet.setLocation ( 320, 200 );
		appdet.setVisible ( true );
		appdet.setResizable ( false );
	};

	public void actionPerformed ( ActionEvent e )
	{
		String cmd = e.getActionCommand();//evaluating the command (on press of various buttons)
		System.out.println ( cmd );

		if ( cmd.equals ( "Next" ) ) //event on pressing next button
		{
			String inputStrg1 = txtLoadLvl.getText(); //getting the input in the respective field
			String inputStrg2 = txtDiffSvr.getText();
			String inputStrg3 = txtAppName.getText();
			String inputStrg4 = txtTransName.getText();
			try {
				// The file is opened in append mode, and the two names are written before
				// validation. Every Next press therefore adds two lines, even a press that is then
				// rejected.
				FileOutputStream fout1 = new FileOutputStream ( "output.txt", true );
				PrintStream fprint1 = new PrintStream ( fout1 );
				fprint1.println ( txtAppName.getText() );
				fprint1.println ( txtTransName.getText() );
				fprint1.close();

			}
			catch ( Exception exe ) {
				System.out.println ( "* " + exe );
				System.err.println ( "File input error" );
			}
			int LoadLvl = 0, DiffSvr = 0;
			// Only empty strings count as missing. A field that holds spaces passes this check,
			// then fails parsing or is kept as a name.
			if ( inputStrg1.equals ( "" ) || inputStrg2.equals ( "" ) || inputStrg3.equals ( "" ) || inputStrg4.equals ( "" ) ) {
				JOptionPane.showMessageDialog ( f, "Make sure inputs are entered", "Error", JOptionPane.ERROR_MESSAGE );
			}
			else {
				System.out.println ( "" + LoadLvl + DiffSvr );
				try {

					// A non-integer such as abc throws NumberFormatException. The catch below
					// raises flag1, and LoadLvl stays 0.
					LoadLvl = Integer.parseInt ( inputStrg1 );

				}

				catch ( Exception exception ) {
					System.out.println ( "Exception is" + exception );
					flag1 = 1;
					System.out.println ( "flag1 " + flag1 );
				}

				try {

					DiffSvr = Integer.parseInt ( inputStrg2 );

				}
				catch ( Exception exc ) {
					flag2 = 1;
					System.out.println ( "flag2 " + flag2 );
					System.out.println ( "Exception is" + exc );
				}

				if ( flag1 == 1 ) {
					// The checks run in order. A bad load level is reported first and clears both
					// flags, so when both counts are bad only this message appears on that press.
					JOptionPane.showMessageDialog ( f,
					            "Please enter a valid number in Load Levels", "Error",
					            JOptionPane.ERROR_MESSAGE );
					txtLoadLvl.setText ( "" );
					txtLoadLvl.requestFocus();
					flag1 = 0;
					flag2 = 0;
				}

				else if ( flag2 == 1 ) {
					JOptionPane.showMessageDialog ( f,
					            "Please enter a valid number in Server field", "Error",
					            JOptionPane.ERROR_MESSAGE );
					txtDiffSvr.setText ( "" );
					txtDiffSvr.requestFocus();
					flag2 = 0;
				}

				else if ( LoadLvl > 6 || LoadLvl <= 0 ) {
					// The accepted range is 1 to 6; for example, 7 or 0 clears the field and moves
					// focus back to it.
					JOptionPane.showMessageDialog ( f, "Load levels not in range", "Error",
					            JOptionPane.ERROR_MESSAGE );
					txtLoadLvl.setText ( "" );
					txtLoadLvl.requestFocus();
				}

				else if ( DiffSvr > 2 || DiffSvr <= 0 ) {
					// The accepted range is 1 to 2; for example, 3 shows this error and the
					// load-level value is kept.
					JOptionPane.showMessageDialog ( f, "Server number not in range", "Error",
					            JOptionPane.ERROR_MESSAGE );
					txtDiffSvr.setText ( "" );
					txtDiffSvr.requestFocus();
				}

				else {

					// This branch is reached only when both counts are valid, and the counts and
					// this frame are handed to the next window.
					Serverdetails svrDet = new Serverdetails ( LoadLvl, DiffSvr, this );
					svrDet.setSize ( 400, 300 );
					svrDet.setLocation ( 320, 200 );
					svrDet.setVisible ( true );
					svrDet.setResizable ( false );
				}
			}
		};
		if ( cmd.equals ( "Exit" ) ) {
			System.exit ( 0 );
		};
	};

	//to make the Enter key equivalent to the mouse clicking
	public void keyPressed ( KeyEvent ke )
	{
		// Only Enter on a focused button does anything. The Next branch repeats every step of
		// actionPerformed, including the append to output.txt.
		Object source = ke.getSource();
		int kp = ke.getKeyCode();

		if ( source.equals ( btnNext ) )
			switch ( kp ) {
				case KeyEvent.VK_ENTER:
					System.out.println ( "INSIDE KEY CASE" );
					String inputStrg1 = txtLoadLvl.getText(); //getting the input in the respective field
					String inputStrg2 = txtDiffSvr.getText();
					String inputStrg3 = txtAppName.getText();
					String inputStrg4 = txtTransName.getText();
					try {
						FileOutputStream fout1 = new FileOutputStream ( "output.txt", true );
						PrintStream fprint1 = new PrintStream ( fout1 );
						fprint1.println ( txtAppName.getText() );
						fprint1.println ( txtTransName.getText() );
						fprint1.close();
					} catch ( Exception exc ) {
						System.out.println ( "* " + exc );
						System.err.println ( "File input error" );
					}
					int LoadLvl = 0, DiffSvr = 0;

					if ( inputStrg1.equals ( "" ) || inputStrg2.equals ( "" ) || inputStrg3.equals ( "" ) || inputStrg4.equals ( "" ) ) {
						JOptionPane.showMessageDialog ( f, "Make sure inputs are entered", "Error", JOptionPane.ERROR_MESSAGE );
					}
					else {
						System.out.println ( "" + LoadLvl + DiffSvr );
						try {
							LoadLvl = Integer.parseInt ( inputStrg1 );
						}

						catch ( Exception exception ) {
							System.out.println ( "Exception is" + exception );
							flag1 = 1;
							System.out.println ( "flag1 " + flag1 );
						}

						try {
							DiffSvr = Integer.parseInt ( inputStrg2 );
						}
						catch ( Exception ex ) {
							flag2 = 1;
							System.out.println ( "flag2 " + flag2 );
							System.out.println ( "Exception is" + ex );
						}

						if ( flag1 == 1 ) {
							JOptionPane.showMessageDialog ( f, "Please enter a valid number in Load Levels", "Error", JOptionPane.ERROR_MESSAGE );
							txtLoadLvl.setText ( "" );
							txtLoadLvl.requestFocus();
							flag1 = 0;
							flag2 = 0;
						}
						else if ( flag2 == 1 ) {
							JOptionPane.showMessageDialog ( f, "Please enter a valid number in Server field", "Error", JOptionPane.ERROR_MESSAGE );
							txtDiffSvr.setText ( "" );
							txtDiffSvr.requestFocus();
							flag2 = 0;
						}

						else if ( LoadLvl > 6 || LoadLvl <= 0 ) {
							JOptionPane.showMessageDialog ( f, "Load levels not in range", "Error", JOptionPane.ERROR_MESSAGE );
							txtLoadLvl.setText ( "" );
							txtLoadLvl.requestFocus();
						}

						else if ( DiffSvr > 2 || DiffSvr <= 0 ) {
							JOptionPane.showMessageDialog ( f, "Server number not in range", "Error", JOptionPane.ERROR_MESSAGE );
							txtDiffSvr.setText ( "" );
							txtDiffSvr.requestFocus();
						}

						else {
							Serverdetails svrDet = new Serverdetails ( LoadLvl, DiffSvr, this );
							svrDet.setSize ( 400, 300 );
							svrDet.setLocation ( 320, 200 );
							svrDet.setVisible ( true );
							svrDet.setResizable ( false );
						}
					};
					break;
				default:;
			};

		// Enter on Exit ends the process, the same as a click.
		if ( source.equals ( btnExit ) )
			switch ( kp ) {
				case KeyEvent.VK_ENTER:
					System.exit ( 0 );
					break;
				default:;
			};

	};

	/**
	 * keyTyped and keyReleased are required by KeyListener and do nothing.
	 */
	public void keyTyped ( KeyEvent ke )
	{
	};

	public void keyReleased ( KeyEvent ke )
	{
	};

};
