/*
 * Builds a grid window where the user enters four values for each load level (user count,
 * throughput, response time, think time) and picks CSV files for that load. Starting the
 * diagnosis, by a click or by Enter on the button, parses those values and saves three scalability
 * line charts as JPEG files. It then appends the chosen file lists to filelist.txt, reads server
 * rows and a bandwidth from mac_info.txt, and appends one combined line per load and server to
 * nxrz.txt. Last, it runs Read.csvnames, passes lines of myfile.txt to Perfdiagdb or Perfdiag by
 * server type, and creates winStatus. The static fnames table is the state the CSV listeners share
 * with the frame.
 */
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Metrics extends JFrame implements KeyListener,ActionListener{
	/**
	 * numLoads and numServerTypes set how many rows and types are used. totalServers is the sum of
	 * all server counts and sets how many mac_info.txt rows are read.
	 */
	int numLoads=0; int numServerTypes=0; int totalServers=0;
	/**
	 * Per-type server counts, kept at the same index as serverTypes after sorting; at most 50
	 * types fit.
	 */
	int serverCounts[]=new int[50];
	/**
	 * Bandwidth read from the last line of mac_info.txt and written unchanged into each nxrz.txt
	 * line.
	 */
	double nbwidth=0;
	
	/**
	 * Per-load values parsed from the four text columns in order: users, throughput, response
	 * time, think time. Index r is load r, so at most 50 loads fit.
	 */
	double N[]= new double[50];
	double X[]=new double[50];
	double R[]=new double[50];
	double Z[]=new double[50];
	String serverTypes[]= new String[50];
	/**
	 * sname, mname and ramsize hold the three comma-separated fields of each mac_info.txt server
	 * row, indexed from 0 to totalServers-1.
	 */
	String sname[]=new String[50];
	String mname[]=new String[50];
	double ramsize[]=new double[50];

	JButton butn[] = new JButton[50];
	JTextField fields[][] = new JTextField[50][4];
	JButton[][] detailButtons=new JButton[50][50];
	/**
	 * Static, so every Metrics instance and listener sees the same table. Only column 0 is used,
	 * holding the comma-joined paths chosen for that load row.
	 */
	static String fnames[][] = new String[100][100];
	
	/**
	 * Static counters: the constructor uses row as its loop variable and leaves it at numLoads,
	 * while each listener keeps its own copy taken at creation.
	 */
	static int row = -1;
	static int col = -1;
	/**
	 * Text snapshot of the four fields of each load row, taken before parsing.
	 */
	String rawValues[][] = new String[50][4];
	JFrame f = new JFrame();
	

	/**
	 * Leaves all arrays at their defaults and builds no window.
	 */
	Metrics(){}

	/**
	 * servers and serverTypes need at least numServerTypes entries, and no name may be null
	 * because sorting calls compareTo on each one.
	 */
	Metrics(int numLoads, int numServerTypes, int servers[], String serverTypes[], Serverdetails s)
	{ 
		super("Server Grid");
		// The Serverdetails window is disposed before this one is built.
		s.dispose();
		this.numLoads=numLoads;
		this.numServerTypes=numServerTypes;
		for (int i=0; i<numServerTypes; i++) {
			this.serverCounts[i]=servers[i]; this.serverTypes[i]=serverTypes[i];
		}
		// sort server types by name, keeping counts aligned
		for (int i=0; i<numServerTypes; i++) {
			for (int j=i+1; j<numServerTypes; j++) {
				// Exchange sort: after pass i the smallest remaining name sits at index i. For
				// example, WebServer/3 and DataBase Server/2 become DataBase Server/2 and
				// WebServer/3.
				if (this.serverTypes[i].compareTo(this.serverTypes[j]) > 0) {
					String str=this.serverTypes[i]; 
					this.serverTypes[i]=this.serverTypes[j];
					this.serverTypes[j]=str;
					int st=this.serverCounts[i];
					this.serverCounts[i]=this.serverCounts[j];
					this.serverCounts[j]=st;
				}
			}
		}
		Container contentPane = getContentPane();
		contentPane.setLayout( new FlowLayout() );
		JButton b1= new JButton("Start Diagnosis");
			
		for (int i=0; i<numServerTypes; i++) {
			// Sums the unsorted input, which gives the same total as the sorted counts.
			totalServers+=servers[i];
		}
		
		// Six columns: the header row is a blank cell plus five titles, and each load row is its
		// label, CSV button and four fields.
		contentPane.setLayout( new GridLayout(0,6) );
		contentPane.add( new JLabel(" ") );
		contentPane.setSize(200, 200);
		contentPane.add( new JLabel("  Servers" ) );
		contentPane.add( new JLabel( "  No. Users " ) );
		contentPane.add( new JLabel( "T'put(tran/s)" ) );
		contentPane.add( new JLabel( "ResTime(s)" ) );
		contentPane.add( new JLabel( "ThinkTime(s)" ) );
		
		row = 0;//variable meant for storing rows
		
		for ( row = 0; row < numLoads; row++ ) 
		{
			contentPane.add( new JLabel("        Load"+(row+1)));
			butn[row]=new JButton("select CSV "); contentPane.add(butn[row]);
			this.col = 0;//variable meant for storing columns
			// The listener receives this row's index now, so it keeps pointing at its own load
			// after the static row moves on; col is always 0 here.
			butn[row].addActionListener(new SelectCsvListener(row,col,butn[row]));
			
			for ( int c = 0; c < 4; c++ ) 
			{
				fields[row][c] = new JTextField( 10 );
				contentPane.add( fields[row][c] );
			}
		}
		// Seven blanks fill one grid row plus the first cell of the next, so with the two blanks
		// below, the button lands in the fourth column.
		for (int i=0; i<7; i++) { contentPane.add( new JLabel(" ") ); }  
		b1.addActionListener( this );
		b1.addKeyListener(this);
	       
		
		contentPane.add(new JLabel(""));
		contentPane.add(new JLabel(""));
		contentPane.add(b1);
		contentPane.add(new JLabel(""));
		contentPane.add(new JLabel(""));
		// pack sizes the frame from the grid before it is shown.
		pack();
		setVisible( true );
		addWindowListener(new WindowAdapter()
		{
			  public void windowClosing(WindowEvent we)
			  {System.exit(0);}
		});
		setLocation( 150, 200 );
	}
	
	
/**
 * Records the files picked for one load row into fnames[row][0].
 */
class SelectCsvListener implements ActionListener {

	int row=-1,col=-1;
	JButton button=new JButton();
	SelectCsvListener(int inrow,int incol,JButton inbutton){
		row=inrow;
		col=incol;
		button=inbutton;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		String filelist;
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setMultiSelectionEnabled(true);
		int value = fileChooser.showOpenDialog( button );
		// Cancelling or closing the dialog leaves fnames unchanged, so a row never approved stays
		// null.
		if(value == JFileChooser.APPROVE_OPTION )
		{
			int i;
			
			File[] files = fileChooser.getSelectedFiles();
			filelist="nothing";
			// One file is stored with a trailing comma, as in "/data/a.csv,"; several files are
			// joined without one, as in "/data/a.csv,/data/b.csv".
			if(files.length==1)
			{
				filelist=files[0].getAbsolutePath();
				filelist=filelist+",";	
				fnames[row][0]=filelist;				   
			}
			else if(files.length>1)
			{
				filelist=files[0].getAbsolutePath();
				for(i=1;i<(files.length);i++)
				{
					filelist=filelist+","+files[i].getAbsolutePath();
					
				}//end for
				fnames[row][0]=filelist;	
			}//elseend
			// Prints "nothing" if the dialog was approved with no files selected.
			System.out.println("filelist is:"+filelist);
		}//IFend		
		
	}//actionperformed end
	
}//class SelectCsvListener end

	/**
	 * Runs the whole diagnosis on the Swing event thread, so the window does not repaint until
	 * every step and the analyzers return.
	 */
	public void actionPerformed( ActionEvent e )
	{
		// get raw data
		for ( int r = 0; r < this.numLoads; r++ ) {
			for ( int c = 0; c < 4; c++ ) {
				rawValues[r][c] = fields[r][c].getText();
			}
		}
		for ( int r = 0; r < this.numLoads; r++ )
		{
			// A blank or non-numeric field throws NumberFormatException here, outside any try, so
			// the handler stops before any chart or file is written.
			N[r] = Double.parseDouble(rawValues[r][0]);
			X[r] = Double.parseDouble(rawValues[r][1]);
			R[r] = Double.parseDouble(rawValues[r][2]);
			Z[r] = Double.parseDouble(rawValues[r][3]);
		}
		//graphs
		try
		{
			// Three charts come from the same rows: X against R, N against X, and N against R,
			// with one point per load in row order. Each JPEG is written to the working directory
			// at 500 by 300 pixels and replaces any earlier file of that name.
			XYSeries series1 = new XYSeries("Average Size");
			for ( int r = 0; r < this.numLoads; r++ ) {
				series1.add(X[r],R[r]);
			}
			XYSeriesCollection XYDataset1 = new XYSeriesCollection(series1);
			JFreeChart chart = ChartFactory.createXYLineChart("Scalability", 
					"Throughput(Trans/sec)", "Response Time(sec)", XYDataset1, PlotOrientation.VERTICAL, true, false, false);
			BufferedImage chartimg = chart.createBufferedImage(400,200);
			JLabel chartlbl = new JLabel();
			chartlbl.setIcon(new ImageIcon(chartimg));
	       ChartUtilities.saveChartAsJPEG(new File("chartXvsR.jpg"), chart, 500, 300);
	       
	       XYSeries series2 = new XYSeries("Average Size");
			for ( int r = 0; r < this.numLoads; r++ ) {
				series2.add(N[r],X[r]);
			}
			XYSeriesCollection XYDataset2 = new XYSeriesCollection(series2);
			JFreeChart chart1 = ChartFactory.createXYLineChart("Scalability", 
					"Number of Users", "Throughput(Trans/sec)", XYDataset2, PlotOrientation.VERTICAL, true, false, false);
			BufferedImage chartimg1 = chart1.createBufferedImage(500,300);
			JLabel chartlbl1 = new JLabel();
			chartlbl1.setIcon(new ImageIcon(chartimg1));
	       ChartUtilities.saveChartAsJPEG(new File("chartNvsX.jpg"), chart1, 500, 300);
	       
	       XYSeries series3 = new XYSeries("Average Size");
			for ( int r = 0; r < this.numLoads; r++ ) {
				series3.add(N[r],R[r]);
			}
			XYSeriesCollection XYDataset3 = new XYSeriesCollection(series3);
			JFreeChart chart2 = ChartFactory.createXYLineChart("Scalability", 
					"Number of Users", "Response Time(sec)", XYDataset3, PlotOrientation.VERTICAL, true, false, false);
			BufferedImage chartimg2 = chart2.createBufferedImage(500,300);
			JLabel chartlbl2 = new JLabel();
			chartlbl2.setIcon(new ImageIcon(chartimg2));
	       ChartUtilities.saveChartAsJPEG(new File("chartNvsR.jpg"), chart2, 500, 300);
	       
		}
		catch(Exception ee)
		{
			// A chart failure skips the remaining charts and is only logged; the steps below still
			// run.
			System.out.println("Hi....error");
			
			
		}
		
		
		// Appends one line per load to filelist.txt, opening and closing the file each time; a row
		// with no chosen files writes null.
		for (int j=0;j<this.numLoads;j++)
		{
			String filelist=fnames[j][0];
			try{
			FileOutputStream fos=new FileOutputStream("filelist.txt",true);
			PrintStream p=new PrintStream(fos);
			p.println(filelist);
			p.close();
			}
			catch (Exception ex){
				System.out.println("* "+ex);
				System.err.println("filelist_File input error");
			}				
		}
		
		try
		{
			final String tableFile = "mac_info.txt";
			FileInputStream fis = new FileInputStream( tableFile );
			BufferedReader br = new BufferedReader( new InputStreamReader( fis ) );
			// mac_info.txt must hold totalServers lines of three comma-separated fields, then one
			// bandwidth line. A short file makes readLine return null and throw, which is only
			// logged, so the remaining entries keep their earlier values.
			for (int i=0; i<this.totalServers; i++) {
				String sarr[]=br.readLine().split(",");
				this.sname[i]=sarr[0];
				this.mname[i]=sarr[1];
				this.ramsize[i]=Double.parseDouble(sarr[2]);
			}
			this.nbwidth=Double.parseDouble(br.readLine());
			br.close();
		} // try
		catch (Exception ex){
			System.out.println("* "+ex);
			System.err.println("macinfo_File input error");
		}
		String name="";
		// Writes loads times totalServers lines to nxrz.txt: each holds the load's four values,
		// then one server's fields and the bandwidth, space-separated. With 2 loads and 3 servers
		// that is 6 lines, and a bandwidth of 13107200 prints as 1.31072E7.
		for (int j=0;j<this.numLoads;j++)
					{
						name=""+N[j]+" "+X[j]+" "+R[j]+" "+Z[j];
						for (int i=0; i<this.totalServers; i++) {
							try{
								FileOutputStream fos=new FileOutputStream("nxrz.txt",true);
								PrintStream p=new PrintStream(fos);
								p.println(name+" "+this.sname[i]+" "+this.mname[i]+" "+this.ramsize[i]+" "+this.nbwidth);
								p.close();
							}
							catch (Exception ex){
								System.out.println("* "+ex);
								System.err.println("nxrz_File input error");
							}
						}
					}
		// Failures from csvnames are only logged, so myfile.txt is still read.
		try{ new Read().csvnames(); }
		catch (Exception ex){
			System.out.println("* "+ex);
			System.err.println("csvnames_File input error");
		}
		System.out.println("After readcsv");
		try
		{
			final String tableFile = "myfile.txt"; String s="";
			FileInputStream fis = new FileInputStream( tableFile );
			BufferedReader br = new BufferedReader( new InputStreamReader( fis ) );
			
			for(int i=0; i<this.numLoads; i++) 
			{	
				for (int j=0; j<this.numServerTypes; j++) {
					if (this.serverTypes[j]=="DataBase Server") {
						// The loop also stops when the file ends, so later servers and loads get
						// no line.
						for (int k=0; k<this.serverCounts[j] && (s=br.readLine()) != null; k++) {
							System.out.println("DB"+k+" L"+i);
							new Perfdiagdb().sysweb(s);
							s = null;
						}
					}
					if (this.serverTypes[j]=="WebServer") {
						for (int k=0; k<this.serverCounts[j] && (s=br.readLine()) != null; k++) {
							System.out.println("Web"+k+" L"+i);
							new Perfdiag().sysweb(s);
							s = null;
						}
					}
				}
			}
			br.close();
		} // try
		catch(FileNotFoundException fnf )
		{
			fnf.printStackTrace();
			System.err.println("File input error");
		}
		catch(Exception ex )
		{
			ex.printStackTrace();
		}
		finally
		{
			// Runs after the read whether it succeeded or threw, and receives this frame.
			new winStatus("Status",this);
		}
		
	} // actionPerformed

	/**
	 * Enter on the diagnosis button repeats the actionPerformed steps. Other keys do nothing. Here
	 * winStatus opens only if nothing before it throws.
	 */
	public void keyPressed( KeyEvent e )
	{
		int code = e.getKeyCode();

		
		
		switch ( code )
		{
			case KeyEvent.VK_ENTER:
				// get raw data
				for ( int r = 0; r < this.numLoads; r++ ) {
					for ( int c = 0; c < 4; c++ ) {
						rawValues[r][c] = fields[r][c].getText();
					}
				}
				for ( int r = 0; r < this.numLoads; r++ ) 
				{
					N[r] = Double.parseDouble(rawValues[r][0]);
					X[r] = Double.parseDouble(rawValues[r][1]);
					R[r] = Double.parseDouble(rawValues[r][2]);
					Z[r] = Double.parseDouble(rawValues[r][3]);
				}
				//graphs
				
				try
				{
					XYSeries series1 = new XYSeries("Average Size");
					for ( int r = 0; r < this.numLoads; r++ ) {
						series1.add(X[r],R[r]);
					}
					XYSeriesCollection XYDataset1 = new XYSeriesCollection(series1);
					JFreeChart chart = ChartFactory.createXYLineChart("Scalability", 
							"Throughput(Trans/sec)", "Response Time(sec)", XYDataset1, PlotOrientation.VERTICAL, true, false, false);
					BufferedImage chartimg = chart.createBufferedImage(500,300);
					JLabel chartlbl = new JLabel();
					chartlbl.setIcon(new ImageIcon(chartimg));
			       ChartUtilities.saveChartAsJPEG(new File("chartXvsR.jpg"), chart, 500, 300);
			       
			       XYSeries series2 = new XYSeries("Average Size");
					for ( int r = 0; r < this.numLoads; r++ ) {
						series2.add(N[r],X[r]);
					}
					XYSeriesCollection XYDataset2 = new XYSeriesCollection(series2);
					JFreeChart chart1 = ChartFactory.createXYLineChart("Scalability", 
							"Number of Users", "Throughput(Trans/sec)", XYDataset2, PlotOrientation.VERTICAL, true, false, false);
					BufferedImage chartimg1 = chart1.createBufferedImage(500,300);
					JLabel chartlbl1 = new JLabel();
					chartlbl1.setIcon(new ImageIcon(chartimg1));
			       ChartUtilities.saveChartAsJPEG(new File("chartNvsX.jpg"), chart1, 500, 300);
			       
			       XYSeries series3 = new XYSeries("Average Size");
					for ( int r = 0; r < this.numLoads; r++ ) {
						series3.add(N[r],R[r]);
					}
					XYSeriesCollection XYDataset3 = new XYSeriesCollection(series3);
					JFreeChart chart2 = ChartFactory.createXYLineChart("Scalability", 
							"Number of Users", "Response Time(sec)", XYDataset3, PlotOrientation.VERTICAL, true, false, false);
					BufferedImage chartimg2 = chart2.createBufferedImage(500,300);
					JLabel chartlbl2 = new JLabel();
					chartlbl2.setIcon(new ImageIcon(chartimg2));
			       ChartUtilities.saveChartAsJPEG(new File("chartNvsR.jpg"), chart2, 500, 300);
				}
				catch(Exception ee)
				{
					System.out.println("Hi....error");
				}
				
				//end graphs
				
				
				for (int j=0;j<this.numLoads;j++)
				{
					String filelist=fnames[j][0];
					try{
					FileOutputStream fos=new FileOutputStream("filelist.txt",true);
					PrintStream p=new PrintStream(fos);
					p.println(filelist);
					p.close();
					}
					catch (Exception f){
						System.out.println("* "+f);
						System.err.println("File input error");
					}				
				}
				
				try
				{
					final String tableFile = "mac_info.txt";
					FileInputStream fis = new FileInputStream( tableFile );
					BufferedReader br = new BufferedReader( new InputStreamReader( fis ) );
					for (int i=0; i<this.totalServers; i++) {
						String sarr[]=br.readLine().split(",");
						this.sname[i]=sarr[0];
						this.mname[i]=sarr[1];
						this.ramsize[i]=Double.parseDouble(sarr[2]);
					}
					this.nbwidth=Double.parseDouble(br.readLine());
					br.close();
				} // try
				catch (Exception ex){
					System.out.println("* "+ex);
					System.err.println("mac_info: File input error");
				}
				String name="";
				for (int j=0;j<this.numLoads;j++)
							{
								name=""+N[j]+" "+X[j]+" "+R[j]+" "+Z[j];
								for (int i=0; i<this.totalServers; i++) {
									try{
										FileOutputStream fos=new FileOutputStream("nxrz.txt",true);
										PrintStream p=new PrintStream(fos);
										p.println(name+" "+this.sname[i]+" "+this.mname[i]+" "+this.ramsize[i]+" "+this.nbwidth);
										p.close();
									}
									catch (Exception f){
										System.out.println("* "+f);
										System.err.println("File input error");
									}
								}
							}
				try{ new Read().csvnames(); }
				catch (Exception ex){
					System.out.println("* "+ex);
					System.err.println("File input error");
				}
				try
				{
					final String tableFile = "myfile.txt"; String s="";
					FileInputStream fis = new FileInputStream( tableFile );
					BufferedReader br = new BufferedReader( new InputStreamReader( fis ) );
					
					for(int i=0; i<this.numLoads; i++) 
					{	
						for (int j=0; j<this.numServerTypes; j++) {
							if (this.serverTypes[j]=="DataBase Server") {
								for (int k=0; k<this.serverCounts[j] && (s=br.readLine()) != null; k++) {
									System.out.println("DB"+k+" L"+i);
									new Perfdiagdb().sysweb(s);
									s = null;
								}
							}
							if (this.serverTypes[j]=="WebServer") {
								for (int k=0; k<this.serverCounts[j] && (s=br.readLine()) != null; k++) {
									System.out.println("Web"+k+" L"+i);
									new Perfdiag().sysweb(s);
									s = null;
								}
							}
						}
					}
					br.close();
				} // try
				catch(FileNotFoundException fnf )
				{
					fnf.printStackTrace();
					System.err.println("File input error");
				}
				catch(Exception ex )
				{
					ex.printStackTrace();
				}
				new winStatus("Status",this);
				
			break;
		} // switch
	} // keyPressed

	/**
	 * Required by KeyListener; typed and released keys are ignored.
	 */
	public void keyTyped( KeyEvent e ) { }
	public void keyReleased( KeyEvent e ) { }
	
} // Metrics
