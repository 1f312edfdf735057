/*
 * Shows a small form for the network bandwidth in Mbps and hides the ServerMonitor screen that
 * opened it. Finish, clicked or pressed with Enter while focused, parses a whole number, converts
 * it to bytes per second, appends it to mac_info.txt and opens a Message dialog. Previous shows
 * the ServerMonitor screen again and hides this one. The constructor neither sizes nor shows the
 * frame.
 */
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class NetworkDetails extends JFrame implements ActionListener, KeyListener {

	JFrame f=new JFrame();
	JTextField txtBW = new JTextField( 12 );
	/**
	 * Opened anew for each action and closed at its end; the stream appends, so earlier contents
	 * of mac_info.txt are kept.
	 */
	FileOutputStream minfo_out; PrintStream minfo_p;
	JButton btnFinish = new JButton( "Finish" );
	JButton btnPrev = new JButton( "Previous" );

	ServerMonitor screen4;

	NetworkDetails( ServerMonitor parent4 ){
		super( "Network Details" );
		screen4 = parent4;
		parent4.setVisible( false );

		Container c = getContentPane();
		// Null layout: every component is placed by its own setBounds call.
		c.setLayout( null );
		JLabel lblBW=new JLabel(" Enter Network Bandwidth (in Mbps)");
		c.add( lblBW );
		lblBW.setBounds(60, 20, 300, 35);
		txtBW = new JTextField( 12 );
		c.add( txtBW );
		txtBW.setBounds(135, 60, 35, 25);

		c.add( btnPrev );
		btnPrev.setBounds(45, 100, 85, 30);
		btnPrev.addActionListener( this );
		btnPrev.addKeyListener( this );

		c.add( btnFinish);
		btnFinish.setBounds(135, 100,80, 30);
		btnFinish.addActionListener(this );
		btnFinish.addKeyListener(this );
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent we ){
				// Closing this window ends the program.
				System.exit( 0 );
			}
		});
	}
	public void actionPerformed( ActionEvent e ){
		int	showbw = 0;
		try{
			// The file is opened for every button action, including Previous, which writes nothing
			// to it.
			minfo_out = new FileOutputStream( "mac_info.txt", true );
		} catch ( Exception ef ){
			System.out.println( "* "+ef );
		}
		minfo_p = new PrintStream( minfo_out );

		String command = e.getActionCommand();
		if ( command.equals( "Finish" ) ) {	
			String bwid = txtBW.getText();
			if ( bwid.equals( "" ) ) {
				JOptionPane.showMessageDialog( f, "Please enter a valid number", 
					"Error", JOptionPane.ERROR_MESSAGE );
			} else{
				try{
					// Only whole numbers pass; input such as "1.5" or "abc" shows the error and
					// writes nothing.
					showbw = Integer.parseInt( bwid );
				}
				catch ( Exception ex ){
					JOptionPane.showMessageDialog( f, "Please enter a valid number", 
						"Error", JOptionPane.ERROR_MESSAGE );
					return;
				}
				// Mbps to bytes per second
				long	print_bw = (showbw * 1024L * 1024)/8;
				// Printed with no line end; Metrics reads this as the line after the server rows.
				minfo_p.print( print_bw );
				Message msg = new Message( this );
				msg.setSize( 350, 200 );
				msg.setLocation( 320, 200 );
				msg.setVisible(true);
				msg.setResizable( false );
			}
		}
		if ( command.equals( "Previous" ) ) {
			screen4.setVisible( true );
			setVisible( false );
		}
		minfo_p.close();
	}
	public void keyPressed( KeyEvent e ){
		Object src = e.getSource();
		int code = e.getKeyCode();
		int	showbw = 0;
		if ( src.equals( btnFinish ) ) {
			try{
				minfo_out = new FileOutputStream( "mac_info.txt", true );
			} catch ( Exception ef ){
				System.out.println( "* "+ef );
			}
			minfo_p = new PrintStream( minfo_out );
			// Only Enter acts; any other key on Finish just opens and closes the file.
			switch ( code ){
				case KeyEvent.VK_ENTER:
					String bwid = txtBW.getText();
					if ( bwid.equals( "" ) ) {
						JOptionPane.showMessageDialog( f, "Please enter a valid number", 
							"Error", JOptionPane.ERROR_MESSAGE );
					} else{
						try{
							showbw = Integer.parseInt( bwid );
						}
						catch ( Exception ex ){
							JOptionPane.showMessageDialog( f, "Please enter a valid number", 
								"Error", JOptionPane.ERROR_MESSAGE );
							// break leaves the switch, so the stream is still closed below.
							break;
						}
						// Mbps to bytes per second
						long	print_bw = (showbw * 1024L * 1024)/8;
						minfo_p.print( print_bw );
						Message msg = new Message( this );
						msg.setSize( 350, 200 );
						msg.setLocation( 320, 200 );
						msg.setVisible(true);
						msg.setResizable( false );
					}
					break;
				
			}
			minfo_p.close();
		}
		if ( src.equals( btnPrev ) ) {
			switch ( code ){
				case KeyEvent.VK_ENTER:
					screen4.setVisible( true );
					setVisible( false );
					break;
				
			}
		}
	}
	public void keyReleased( KeyEvent e ){ }
	public void keyTyped( KeyEvent e ){ }

}
