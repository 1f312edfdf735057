/*
 * Shows a final status frame after disposing the Metrics window passed in. The label and OK button
 * sit at fixed coordinates; clicking OK or pressing Enter while the button has focus ends the
 * whole JVM, whereas closing the frame only disposes it.
 */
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

public class winStatus extends JFrame implements ActionListener, KeyListener
{
    JButton btn_ok;
    JLabel lblStatus;

    winStatus(String str,Metrics ref)
	{
		super(str);
		// dispose the Metrics window

		ref.dispose();
		System.out.println("I am in status window");

		Container cp = getContentPane();
		// With no layout manager, the setBounds calls below are what give both components a size
		// and position; without them they stay zero-sized.
		cp.setLayout(null);

		lblStatus = new JLabel("Diagnosis Successful !!!");
		btn_ok = new JButton("OK");

		cp.add(lblStatus);
		cp.add(btn_ok);
		System.out.println("Items added");

		lblStatus.setBounds(70,30,170,30);
        btn_ok.setBounds(100,70,60,30);

        addWindowListener( new WindowAdapter()
							{
								public void windowClosing( WindowEvent e )
								{
									// Unlike OK, this closes only this frame rather than exiting.
									dispose();
								}
							});

		btn_ok.addActionListener(this);
        btn_ok.addKeyListener(this);

		setSize(300,150);
		setLocation(300,300);
		setVisible(true);
    }

    public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource()==btn_ok)
			System.exit(0);
	}

	public void keyPressed(KeyEvent ke)
	{

		int iKeyCode = ke.getKeyCode();

		    // Only Enter reacts; every other key falls to the empty default.
		    switch(iKeyCode)
	        {
            	case KeyEvent.VK_ENTER:
                	System.exit(0);
            	default:
   			}

	}

    public void keyReleased(KeyEvent ke){}

    public void keyTyped(KeyEvent ke){}

}
