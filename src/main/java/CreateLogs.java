/*
 * Opens the log-creation path: a window laid out with absolute positions that shows the
 * PERFDiag.gif image and two buttons. Create Log, whether clicked or pressed with Enter while
 * focused, opens a ServerDetails1 window and passes this frame to it. Exit, Enter on Exit, or
 * closing the window ends the process, and main only builds and shows the frame.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

public class CreateLogs extends JFrame implements ActionListener, KeyListener {
    JButton btnCreate = new JButton ( "Create Log" );
	JButton btnExit = new JButton ( "Exit" );
	/**
	 * This button only shows the image and has no listener.
	 */
	JButton btnIcon = new JButton();
	JFrame f = new JFrame();

	CreateLogs ()
	{
		super ( "Create Performance Counter Logs" ); //calling the constructor of the parent class which is(super)JFrame
		Container contentPane = getContentPane();
		contentPane.setLayout ( null );

		Icon icon = new ImageIcon ( "PERFDiag.gif" );
		btnIcon.setIcon ( icon );
		contentPane.add ( btnIcon );
		btnIcon.setBounds ( 20, 20, 300, 170 );

		contentPane.add ( btnCreate );
		btnCreate.setBounds ( 70, 210, 100, 35 );
		btnCreate.addActionListener ( this );
		btnCreate.addKeyListener ( this );
		btnCreate.setToolTipText ( "Create log files" );

		contentPane.add ( btnExit );
		btnExit.setBounds ( 170, 210, 100, 35 );
		btnExit.addActionListener ( this );
		btnExit.addKeyListener ( this );

		// Closing the window exits the process rather than only disposing of this frame.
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
		CreateLogs createlogs = new CreateLogs ();
		// The buttons sit at y=210 with a height of 35 and reach down to 245, which fits inside
		// the 300-pixel height.
		createlogs.setSize ( 350, 300 );
		createlogs.setLocation ( 320, 200 );
		createlogs.setVisible ( true );
		createlogs.setResizable ( false );
	};

	public void actionPerformed ( ActionEvent e )
	{
		String cmd = e.getActionCommand(); //evaluating the command (on press of various buttons)
		// A button's action command defaults to its label, so these comparisons must match the
		// labels the buttons were created with.
		if ( cmd.equals ( "Create Log" ) ) //event on pressing the button
		{
			// A new ServerDetails1 is created on each press, so repeated presses open separate
			// windows.
			ServerDetails1 svrDet1 = new ServerDetails1 ( this );
			svrDet1.setSize ( 350, 300 );
			svrDet1.setLocation ( 320, 200 );
			svrDet1.setVisible ( true );
			svrDet1.setResizable ( false );
		}

		if ( cmd.equals ( "Exit" ) ) {
			System.exit ( 0 );
		};
	};

	//to make the Enter key equivalent to the mouse clicking
	public void keyPressed ( KeyEvent ke )
	{
		Object source = ke.getSource();
		int kp = ke.getKeyCode();

		// This repeats the click path for Enter, so the two paths must be kept in step.
		if ( source.equals ( btnCreate ) )
			switch ( kp ) {
				case KeyEvent.VK_ENTER:
					ServerDetails1 svrDet1 = new ServerDetails1 ( this );
					svrDet1.setSize ( 350, 300 );
					svrDet1.setLocation ( 320, 200 );
					svrDet1.setVisible ( true );
					svrDet1.setResizable ( false );
					break;
				default:;
			};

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
