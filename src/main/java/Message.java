import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Final confirmation window. Every way out of it ends the program.
 */
public class Message extends JFrame implements ActionListener,KeyListener
{

	Message(NetworkDetails ntwkDet) //constructor
	{
		super("Message"); //calling the constructor of the parent class which is(super)JFrame
		// The caller's window is released as soon as this one is built, so ntwkDet must not be
		// null.
		ntwkDet.dispose(); //closing the previous window and releasing its resources
		Container contentPane=getContentPane();
                contentPane.setLayout(null);
			
		//Creating a Label to be placed on the screen
		JLabel lblText=new JLabel(" Logs created successfully !!");
		contentPane.add(lblText);
		lblText.setBounds(90,40,300,35);

		JButton btnOK=new JButton("OK");
		contentPane.add(btnOK);
		btnOK.setBounds(120,120,80,30);
		btnOK.addActionListener(this);
		// Only this button registers the key listener, so keyPressed does not check the event
		// source.
		btnOK.addKeyListener(this);

		addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Closing the window exits the program, the same as OK.
					System.exit(0);
				}
                        
			});
	}
	
    public void actionPerformed(ActionEvent e) //evaluating the command (on press of various buttons)
	{
		String cmd=e.getActionCommand();
		if(cmd.equals("OK"))    //event on pressing the button
			System.exit(0);
	}
	//to make the Enter key equivalent to the mouse clicking
	public void keyPressed( KeyEvent ke )
	{
		int k = ke.getKeyCode();
		switch ( k ) 
		{
			case KeyEvent.VK_ENTER:
				System.exit(0);
				break;
			default:
		}
	}
	/**
	 * Left empty; required by KeyListener.
	 */
	public void keyTyped( KeyEvent ke )
	{
	}
	public void keyReleased( KeyEvent ke )
	{
	}
	
}
