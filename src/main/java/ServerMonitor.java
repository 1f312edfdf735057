/*
 * Builds a Swing form with one row per server, each taking a machine name and a RAM size in MB,
 * and on Next turns the rows into logman performance counter collectors. A pass can start from the
 * Next button or from Enter on it. It clears old perflogs folders, rewrites mac_info.txt with a
 * type,name,RAM line per row and writes a counter list per row under C:\. Types run in the order
 * bt, com, db, web and share their validation flags, so a type gets collectors only if no type
 * checked so far, itself included, has failed. A fully valid pass opens NetworkDetails, and
 * Previous brings back the screen passed in.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The frame is its own listener. actionPerformed handles both buttons and every text field,
 * keyPressed handles Enter on the two buttons, and the other two KeyListener methods are left
 * empty.
 */
public class ServerMonitor extends JFrame implements ActionListener, KeyListener  {
	//frame variables	
	  JTextField arrTxtWeb[]=new JTextField[20];
	  /**
	   * Each field array has 20 slots, and row i of a type uses slot i. Slots at or past that
	   * type's count stay null, and every loop in the class stops at the count, so they are never
	   * read.
	   */
	  JTextField arrTxtDB[]=new JTextField[20];
	  JTextField arrTxtCOM[]=new JTextField[20];
	  JTextField arrTxtBT[]=new JTextField[20];
	  //text fields for the RAM of each machine
	  JTextField arrTxt_ram_web[]=new JTextField [20];
	  JTextField arrTxt_ram_db[]=new JTextField [20];
	  JTextField arrTxt_ram_com[]=new JTextField [20];
	  JTextField arrTxt_ram_bt[]=new JTextField [20];
	  /**
	   * Shared by every label. Each row loop writes from slot 0 and the blank rows write slots 1
	   * to 4, so entries are overwritten once their label is in the pane. Only the content pane
	   * keeps all the labels.
	   */
	  JLabel arrLbl[]=new JLabel[20];		

   	   /**
   	    * The button texts are also the action commands that actionPerformed compares against, so
   	    * changing "Next" or "Previous" here changes which branch runs.
   	    */
   	   JButton btnNext=new JButton("Next");
   	   JButton btnPrev = new JButton("Previous");
	   /**
	    * Never shown. It is only passed as the parent of the error dialogs.
	    */
	   JFrame frame=new JFrame();
			  
	   /**
	    * Hold each row's machine name for one pass. The name is read from its field, given the \\
	    * prefix for the counter file, then stripped again when the collector output path is built,
	    * so what is left here after a pass depends on which of those steps ran.
	    */
	   String strSubs_web[]=new String[10];
	   String strSubs_db[]=new String[10];
	   String strSubs_com[]=new String[10];
	   String strSubs_bt[]=new String[10];

	   /**
	    * The raw RAM text of each row, kept whether or not it parsed as an int.
	    */
	   String RAM_web[]=new String[10];
	   String RAM_db[]=new String[10];
	   String RAM_com[]=new String[10];
	   String RAM_bt[]=new String[10];
	   
	   String strWS="";
	   String strDB="";
	   String strCOM="";
	   String strBT="";
	   String str_load_levels="";
	   
	   
	   /**
	    * Row count of each type. It sets how many field pairs the constructor builds and how many
	    * rows each pass reads, writes and turns into collectors.
	    */
	   int iCounter_web;
	   int iCounter_db;
	   int iCounter_com;
	   int iCounter_bt;
	   /**
	    * Parsed from str_load_levels in the constructor. It sets how many collectors each row gets
	    * and which perf_log_L folder each one writes to. With 0, no collector is made, yet a valid
	    * pass still opens NetworkDetails.
	    */
	   int load_levels;
	   /**
	    * Starts at 0. It is tested together with the eight type flags before any collector is made
	    * and before NetworkDetails opens, and after each load level, where 1 stops the remaining
	    * levels.
	    */
	   int iFlag=0;
	   /**
	    * Total row count over all four types, computed in the constructor.
	    */
	   int iSum=0;
	   /**
	    * Validation flags, where 1 means a row's field was empty. The suffix 1 is for the machine
	    * name and the suffix 2 for the RAM value. Each press of Next sets them to 0 before the rows
	    * are read.
	    */
	   int iCountbt1=0,iCountbt2=0,iCountcom1=0,iCountcom2=0,iCountdb1=0,iCountdb2=0,iCountweb1=0,iCountweb2=0;
	   /**
	    * The last RAM value of each type that parsed as an int. A valid row overwrites it and a
	    * bad row leaves it, so bt rows "512", "x", "1024" leave 1024.
	    */
	   int iRAMbt=0,iRAMcom=0,iRAMdb=0,iRAMweb=0;
	   /**
	    * Set to 1 when a server type has both an empty name field and an empty RAM field. The
	    * single "Make sure inputs are entered" dialog after the pass reads it and resets it to 0.
	    */
	   int flag=0;
	   
		/**
		 * The screen shown before this one. It is hidden by the constructor and shown again on
		 * Previous.
		 */
		ServerDetails2 screen3;
		
  /**
   * Takes the row count of each type and the load level count as text, then builds the grid and
   * hides the calling screen. A load level string that is not an int makes parseInt throw out of
   * the constructor.
   */
  ServerMonitor(String strWS,String strDB,String strCOM,String strBT,int iCounter_web,int iCounter_db,int iCounter_com,int iCounter_bt, String str_load_levels,ServerDetails2 screen3)
  {		
  		super("Server Configuration Parameters");
  		this.strWS=strWS;
		this.strDB=strDB;
		this.strCOM=strCOM;
		this.strBT=strBT;
		this.iCounter_web=iCounter_web;
		this.iCounter_db=iCounter_db;
		this.iCounter_com=iCounter_com;
		this.iCounter_bt=iCounter_bt;
		this.str_load_levels=str_load_levels;
		// Parsed before the previous screen is hidden, so a bad value throws while that screen is
		// still visible and before any component is added.
		load_levels=Integer.parseInt(str_load_levels);		
		this.screen3=screen3;	
		screen3.setVisible(false);
		
  
		iSum=iCounter_web+iCounter_db+iCounter_com+iCounter_bt;
  		
		Container content1 = getContentPane();
        // With zero rows, GridLayout adds rows as needed and fills four cells per row, left to
        // right. Each block below therefore adds a multiple of four components to keep the columns
        // aligned. For example, 2 web rows and 1 db row give 4+4+12+4+4+4 = 32 cells, or 8 rows.
        content1.setLayout(new GridLayout(0, 4)); // 0 rows OK w/ GridLayout
        
           
//		creates blank 4 labels
        for(int label=1;label<5;label++)
        {
        	// Indices 1 to 4 give four cells, one whole grid row of spaces above the header.
        	arrLbl[label]=new JLabel(" ");
			content1.add(arrLbl[label]);        
        }
		// Header row. The fourth cell is an empty label, so the first server row starts in column
		// one.
		content1.add(new JLabel("       Server"));
		content1.add(new JLabel("     Machine Name"));
		content1.add(new JLabel("     RAM (in MB)"));
		content1.add(new JLabel(""));
//		creates labels and textboxes for the web servers based on input
		for(int web=0;web<this.iCounter_web;web++)
		{
			// Numbering restarts at 1 for each type. The same 1-based row number reappears in the
			// counter file names and in output names such as WS1_.
			arrLbl[web]=new JLabel("        WS " + (web+1));
			content1.add(arrLbl[web]);
				  
			arrTxtWeb[web]=new JTextField(10);
			// No action command is set on a text field, so Enter in it fires actionPerformed with
			// the field's own text as the command. That matches neither branch unless the text is
			// exactly Next or Previous.
			arrTxtWeb[web].addActionListener(this);
			content1.add(arrTxtWeb[web]);			
			
			//text boxes for ram of web servers
			arrTxt_ram_web[web]=new JTextField(10);
			arrTxt_ram_web[web].addActionListener(this);
			content1.add(arrTxt_ram_web[web]);
			// The empty label is the fourth cell of the row.
			content1.add(new JLabel(""));
		}
//			creates labels and textboxes for the database servers based on input
		for(int db=0;db<this.iCounter_db;db++)
		{
			arrLbl[db]=new JLabel("        DB " + (db+1));
			content1.add(arrLbl[db]);
				  
			arrTxtDB[db]=new JTextField(10);
			arrTxtDB[db].addActionListener(this);
			content1.add(arrTxtDB[db]);			
			
			//text boxes for ram of database servers
			arrTxt_ram_db[db]=new JTextField(10);
			arrTxt_ram_db[db].addActionListener(this);
			content1.add(arrTxt_ram_db[db]);
			content1.add(new JLabel(""));
		}
	
//			creates labels and textboxes for the commerce servers based on input
		for(int com=0;com<this.iCounter_com;com++)
		{
			// The label says CS, while the files, collectors and output names for these rows use
			// com and COM.
			arrLbl[com]=new JLabel("        CS " + (com+1));
			content1.add(arrLbl[com]);
				  
			arrTxtCOM[com]=new JTextField(10);
			arrTxtCOM[com].addActionListener(this);
			content1.add(arrTxtCOM[com]);			
			
			//text boxes for ram of commerce servers
			arrTxt_ram_com[com]=new JTextField(10);
			arrTxt_ram_com[com].addActionListener(this);
			content1.add(arrTxt_ram_com[com]);
			content1.add(new JLabel(""));
		}
		
//			creates labels and textboxes for the BizTalk servers based on input
		for(int bt=0;bt<this.iCounter_bt;bt++)
		{
			// The label says BZ, while the files, collectors and output names for these rows use
			// bt and BT.
			arrLbl[bt]=new JLabel("        BZ " + (bt+1));
			content1.add(arrLbl[bt]);
				  
			arrTxtBT[bt]=new JTextField(10);
			arrTxtBT[bt].addActionListener(this);
			content1.add(arrTxtBT[bt]);			
			
			//text boxes for ram of BizTalk servers
			arrTxt_ram_bt[bt]=new JTextField(10);
			arrTxt_ram_bt[bt].addActionListener(this);
			content1.add(arrTxt_ram_bt[bt]);					
			content1.add(new JLabel(""));
		}


//		blank row, then the Previous and Next buttons
		for(int n=1;n<5;n++)
		{
			arrLbl[n]=new JLabel(" ");
			content1.add(arrLbl[n]);
		}
		// This empty label takes the first cell of the button row, so Previous and Next sit in the
		// middle two columns.
		content1.add(new JLabel(""));

		content1.add(btnPrev);
		btnPrev.addActionListener(this);
		// Registering this frame as key listener on each button routes Enter, pressed while that
		// button has focus, to keyPressed.
		btnPrev.addKeyListener(this);
		content1.add(btnNext);
		btnNext.addKeyListener(this);
		btnNext.addActionListener(this);
		
		content1.add(new JLabel(""));

//			blank row below the buttons
		for(int n=1;n<5;n++)
		{
			arrLbl[n]=new JLabel(" ");
			content1.add(arrLbl[n]);
		}
		
		// Closing this window ends the whole VM. That is also when the counter files marked with
		// deleteOnExit are removed.
		addWindowListener(new WindowAdapter()
		            {
						public void windowClosing(WindowEvent closing)
						{ System.exit(0); }
					}
					);
  }
  
  
	/**
	 * Dispatches on the command string. Next runs a full pass: old log folders and mac_info.txt
	 * are removed, then the bt, com, db and web rows are read, checked and written in turn. Each
	 * type is followed by its collector step and by marking its counter files for deletion. One
	 * catch covers the whole pass, so the first exception skips every later step, NetworkDetails
	 * included.
	 */
	public void actionPerformed(ActionEvent ae)
	{
			// Compared with equals, so case and spacing must match the button text exactly.
			String action = ae.getActionCommand();			
			
			if(action.equals("Next"))
			{
				
				
				 try
					{
						// Clears perf_log_L1 to perf_log_L6 under c:\perflogs whatever the load
						// level count is. A folder that does not exist makes deleteDir return
						// false, and that result is discarded, so the pass goes on.
						for(int delper=0;delper<6;delper++)
					 { 
						File deletedir=new File("c:\\perflogs\\perf_log_L"+(delper+1));
		                deleteDir(deletedir);
					 }
					// mac_info.txt is resolved against the working directory. Deleting it and then
					// opening it in append mode makes each pass start with an empty file.
					File file=new File("mac_info.txt");
					if(file.exists())
					{
						file.delete();
					}
					// each line of mac_info.txt: type,machine name,RAM
					FileOutputStream fos_mac = new FileOutputStream("mac_info.txt",true);
					// One stream for all four type loops, so the file holds the bt lines first,
					// then com, db and ws.
					PrintStream ps_mac = new PrintStream(fos_mac);
					// Every row is checked again on each pass, so the flags start from 0.
					iCountbt1=0;iCountbt2=0;iCountcom1=0;iCountcom2=0;iCountdb1=0;iCountdb2=0;iCountweb1=0;iCountweb2=0;
						//Creating text file for bt counter
					for(int iCount_bt=0;iCount_bt<this.iCounter_bt;iCount_bt++)
					{
						
						// The type token goes out before the row is checked, so a row with empty
						// fields still produces a line. An empty name with RAM 256 gives
						// "bt,,256".
						ps_mac.print("bt,");
						strSubs_bt[iCount_bt]=arrTxtBT[iCount_bt].getText();
						RAM_bt[iCount_bt]=arrTxt_ram_bt[iCount_bt].getText();

						// Any BizTalk row with an empty name sets this flag, and a later row does
						// not clear it.
						if(strSubs_bt[iCount_bt].equals(""))
						{
							iCountbt1=1;
						}
					
						if (RAM_bt[iCount_bt].equals(""))
						{
							iCountbt2=1;
						}
						else if(!RAM_bt[iCount_bt].equals(""))
						{
							
							// A non-numeric RAM value shows the dialog, empties the field and sets
							// the flag, so no collector is created. The text already read into
							// RAM_bt is still written to mac_info.txt below. The parsed number is
							// kept only in iRAMbt.
							try
							{
								iRAMbt=Integer.parseInt(RAM_bt[iCount_bt]);
							}
								catch(Exception e)
							{
								System.out.println("Exception: "+e);
								// The message dialog is modal, so the row loop waits here. Two bad
								// RAM values of one type give two dialogs before that type's
								// summary dialog.
								JOptionPane.showMessageDialog(frame,"Enter proper RAM value for Biztalk Server","Error",JOptionPane.ERROR_MESSAGE);
								arrTxt_ram_bt[iCount_bt].setText("");								
								arrTxt_ram_bt[iCount_bt].requestFocus();
								iCountbt2=1;
							}
						}
						
						// The Java literal "\\\\" is two backslashes, the UNC prefix. A name typed
						// without it goes to mac_info.txt as typed, and the prefixed form is used
						// in the counter list. For example, "srv1" with RAM "512" gives the line
						// "bt,srv1,512" and the counter "\\srv1\Processor(_Total)\% Processor
						// Time". A name typed with the prefix goes to mac_info.txt without it and
						// keeps it in the counter list.
						if(!strSubs_bt[iCount_bt].startsWith("\\\\"))
						{
							ps_mac.print(strSubs_bt[iCount_bt]+",");
							strSubs_bt[iCount_bt]="\\\\"+strSubs_bt[iCount_bt];										
						}
						else
						{
							strSubs_bt[iCount_bt]=strSubs_bt[iCount_bt].substring(2,strSubs_bt[iCount_bt].length());														
							ps_mac.print(strSubs_bt[iCount_bt]+",");
							strSubs_bt[iCount_bt]="\\\\"+strSubs_bt[iCount_bt];
						}
						ps_mac.println(RAM_bt[iCount_bt]);

						// One counter list per row at the root of C:, numbered from 1, so the
						// second bt row writes C:\bt_file2.txt. A file of that name from an
						// earlier pass is overwritten. logman create reads this file through its
						// -cf option.
						FileOutputStream fos = new FileOutputStream("C:\\bt_file"+(iCount_bt+1)+".txt");
						PrintStream ps=new PrintStream(fos);
						// Two counters per bt row. The list is the same for every row apart from
						// the machine name in front of each path.
						ps.println(strSubs_bt[iCount_bt]+"\\Processor(_Total)\\% Processor Time");
						ps.println(strSubs_bt[iCount_bt]+"\\SQL Server:Locks(_Total)\\Average Wait Time (ms)");
						// Closed inside the row loop, before any logman call below is started.
						ps.close();
						
						
					}//end of for for bt counter
					
						// If both fields are empty, the shared flag is set instead of showing
						// field dialogs. If one is empty, that field's dialog is shown. If neither
						// is, the collectors are created, but only when all nine flags are 0.
						// Flags for the types checked later in this pass are still 0.
						if(iCountbt1==1&&iCountbt2==1)
						{
							// The two flags can come from different rows: row 1 with no name and
							// row 2 with no RAM also land here, and get the one shared message
							// rather than the two specific ones.
							flag=1;						
						}
						else
							if (iCountbt1==1 || iCountbt2==1)
							{
								// Only one of the two flags can be 1 in this branch, so exactly
								// one of these dialogs appears.
								if(iCountbt1==1)
								{ JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for BizTalk","Error",JOptionPane.ERROR_MESSAGE);
								}
								if(iCountbt2==1)
								{ JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for BizTalk","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountbt1!=1&&iCountbt2!=1)
							{
							// bt's own flags are known to be 0 here and the other types' flags
							// still hold their reset value, so only iFlag can fail this test for
							// bt.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
								// One collector per row per load level, the level as outer loop.
								// With 2 levels and 3 bt rows, six collectors are made in the
								// order BT1_L1, BT2_L1, BT3_L1, BT1_L2, BT2_L2, BT3_L2, each named
								// perf_log_ plus that suffix.
								for (int iCount_ll=0;iCount_ll<load_levels;iCount_ll++)
					 {
									for(int iQry_bt=0;iQry_bt<this.iCounter_bt;iQry_bt++)
									  {
										Process p=null;
										Process p1=null;
										
										// After the row loop, every name carries the prefix
										// here. Stripping it keeps the backslashes out
										// of the output file name. From the second load level on
										// the name is already bare, and this test does nothing.
										if(strSubs_bt[iQry_bt].startsWith("\\\\"))
										{
											strSubs_bt[iQry_bt]=strSubs_bt[iQry_bt].substring(2,strSubs_bt[iQry_bt].length());														
										}

									// logman create counter registers a collector under the given
									// name with the counters listed in the -cf file. Each waitFor
									// blocks the event thread until that logman call ends, so the
									// form does not respond while collectors are being made.
									p=Runtime.getRuntime().exec("logman create counter perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -cf "+"\"C:\\bt_file"+(iQry_bt+1)+".txt\"");
									p.waitFor();
									// -si 2 sets a two-second sample interval, -f csv the log
									// format, and -v mmddhhmm adds a month, day, hour and minute
									// stamp to the log file name.
									p1=Runtime.getRuntime().exec("logman update perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -si 2 -f csv -v mmddhhmm");
									p1.waitFor();
									// -o sets the log path: the load level folder, then the type,
									// the row number and the bare machine name. Row 1 named srv1
									// at level 2 gives c:\perflogs\perf_log_L2\BT1_srv1.
									p1=Runtime.getRuntime().exec("logman update perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll+1)+"\\BT"+(iQry_bt+1)+"_"+strSubs_bt[iQry_bt]);
									p1.waitFor();
								}//end of for for query
								// Tested only after every row of a level has its collector, so
								// iFlag can stop later levels but not the current one.
								if (iFlag==1)
								{
									break;
								}
						
							}//end of for for no of load levels
							
							}
						}
					
					
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_bt;del_qry_file++)
					{
						// new File(parent, child) gives the same C:\bt_fileN.txt written above.
						// deleteOnExit only marks the file, so it stays on disk until the VM ends.
						// Files are marked whether or not this type passed its checks.
						File filedel=new File("C:\\","bt_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
					//end of bt counter

					for(int iCount_com=0;iCount_com<this.iCounter_com;iCount_com++)
					{
															
						ps_mac.print("com,");
						// com rows go through the same read, check, write and collector steps as
						// bt rows, with com as the type token in mac_info.txt.
						strSubs_com[iCount_com]=arrTxtCOM[iCount_com].getText();
						RAM_com[iCount_com]=arrTxt_ram_com[iCount_com].getText();
						if(strSubs_com[iCount_com].equals(""))
						{
							iCountcom1=1;
						}
					
						if (RAM_com[iCount_com].equals(""))
						{
							iCountcom2=1;
						}
						else if(!RAM_com[iCount_com].equals(""))
						{
							
							try
							{
								iRAMcom=Integer.parseInt(RAM_com[iCount_com]);
									
							}
								catch(Exception e)
							{
								System.out.println("Exception: "+e);
								JOptionPane.showMessageDialog(frame,"Enter proper RAM value for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);
								arrTxt_ram_com[iCount_com].setText("");
								arrTxt_ram_com[iCount_com].requestFocus();
								// A non-numeric RAM value sets the same flag as an empty one, so
								// at the summary step the two cases look alike.
								iCountcom2=1;
							}
						}
						
						if(!strSubs_com[iCount_com].startsWith("\\\\"))
						{
							ps_mac.print(strSubs_com[iCount_com]+",");

							strSubs_com[iCount_com]="\\\\"+strSubs_com[iCount_com];						
						}
						else
						{
							strSubs_com[iCount_com]=strSubs_com[iCount_com].substring(2,strSubs_com[iCount_com].length());
														
							ps_mac.print(strSubs_com[iCount_com]+",");
							strSubs_com[iCount_com]="\\\\"+strSubs_com[iCount_com];
						}
						ps_mac.println(RAM_com[iCount_com]);

							
						// Six counters per com row, written to C:\com_fileN.txt.
						FileOutputStream fos = new FileOutputStream("C:\\com_file"+(iCount_com+1)+".txt");
						PrintStream ps=new PrintStream(fos);
						ps.println(strSubs_com[iCount_com]+"\\Memory\\Available Mbytes");
						ps.println(strSubs_com[iCount_com]+"\\Memory\\Pages/sec");
						ps.println(strSubs_com[iCount_com]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
						ps.println(strSubs_com[iCount_com]+"\\PhysicalDisk(_Total)\\% Disk Time");
						ps.println(strSubs_com[iCount_com]+"\\Processor(_Total)\\% Processor Time");
						ps.println(strSubs_com[iCount_com]+"\\System\\Context Switches/sec");							
						ps.close();
					}//end of for for com counter
						
						// bt flags may already be 1 here, but the com messages and the shared flag
						// depend only on the com flags.
						if(iCountcom1==1&&iCountcom2==1)
						{
							flag=1;						
						}
						else
							if (iCountcom1==1 || iCountcom2==1)
							{
								if (iCountcom1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);
								}
								if (iCountcom2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);								
								}
							}
						
						else
							if (iCountcom1!=1&&iCountcom2!=1)
							{
							// Fails when any bt flag is 1, so a bt error also stops com collectors
							// even when every com row is valid.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
							for(int iQry_com=0;iQry_com<this.iCounter_com;iQry_com++)
							  {
							  
							  	// The com row loop always leaves the prefix on, so the first level
							  	// strips it here. \\srv2 becomes srv2 and row 1 logs to
							  	// c:\perflogs\perf_log_L1\COM1_srv2, while later levels find the
							  	// name already bare.
							  	if(strSubs_com[iQry_com].startsWith("\\\\"))
								{
									strSubs_com[iQry_com]=strSubs_com[iQry_com].substring(2,strSubs_com[iQry_com].length());
												
								}	
							  								
								Process p=null;
								Process p_com=null;
								p=Runtime.getRuntime().exec("logman create counter perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\com_file"+(iQry_com+1)+".txt\"");
								p.waitFor();
								p_com=Runtime.getRuntime().exec("logman update perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
								p_com.waitFor();
								p_com=Runtime.getRuntime().exec("logman update perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\COM"+(iQry_com+1)+"_"+strSubs_com[iQry_com]);
								p_com.waitFor();
								
			      			  } //end of for for query							
							
						if (iFlag==1)
								{
									break;
								}	
						}//end of for for no of load levels
							}
						}
					
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_com;del_qry_file++)
					{
						File filedel=new File("C:\\","com_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
					//end of com counter

						for(int iCount_db=0;iCount_db<this.iCounter_db;iCount_db++)
						{
																
							// db rows use the token db and the same steps as bt and com rows.
							ps_mac.print("db,");
							strSubs_db[iCount_db]=arrTxtDB[iCount_db].getText();
							RAM_db[iCount_db]=arrTxt_ram_db[iCount_db].getText();
							if(strSubs_db[iCount_db].equals(""))
							{
								iCountdb1=1;
							}
						
							if (RAM_db[iCount_db].equals(""))
							{
								iCountdb2=1;
							}
							else if(!RAM_db[iCount_db].equals(""))
							{
								
								try
								{
									iRAMdb=Integer.parseInt(RAM_db[iCount_db]);
										
								}
									catch(Exception e)
								{
									System.out.println("Exception: "+e);
									JOptionPane.showMessageDialog(frame,"Enter proper RAM value for DataBase Server","Error",JOptionPane.ERROR_MESSAGE);
									arrTxt_ram_db[iCount_db].setText("");
									arrTxt_ram_db[iCount_db].requestFocus();
									iCountdb2=1;
								}
							}
							
							if(!strSubs_db[iCount_db].startsWith("\\\\"))
							{
								ps_mac.print(strSubs_db[iCount_db]+",");

								strSubs_db[iCount_db]="\\\\"+strSubs_db[iCount_db];						
							}
							else
							{
								strSubs_db[iCount_db]=strSubs_db[iCount_db].substring(2,strSubs_db[iCount_db].length());
														
								ps_mac.print(strSubs_db[iCount_db]+",");
								strSubs_db[iCount_db]="\\\\"+strSubs_db[iCount_db];
							}
							ps_mac.println(RAM_db[iCount_db]);

								// Twenty counters per db row. The last one is written with print,
								// so C:\db_fileN.txt ends without a line break.
								FileOutputStream fos = new FileOutputStream("C:\\db_file"+(iCount_db+1)+".txt");
								PrintStream ps=new PrintStream(fos);
								ps.println(strSubs_db[iCount_db]+"\\Cache\\MDL Read Hits %");
								ps.println(strSubs_db[iCount_db]+"\\LogicalDisk(_Total)\\% Disk Time");
								ps.println(strSubs_db[iCount_db]+"\\LogicalDisk(_Total)\\% Free Space");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Available Mbytes");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Page Reads/sec");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Pages/sec");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Pool Nonpaged Bytes");	
								ps.println(strSubs_db[iCount_db]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
								ps.println(strSubs_db[iCount_db]+"\\Network Interface(MS TCP Loopback interface)\\Output Queue Length");
								ps.println(strSubs_db[iCount_db]+"\\Paging File(_Total)\\% Usage");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\% Disk Time");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk Read Queue Length");		
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk sec/Transfer");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk Write Queue Length");
								ps.println(strSubs_db[iCount_db]+"\\Processor(_Total)\\% Processor Time");
								ps.println(strSubs_db[iCount_db]+"\\Processor(_Total)\\% Privileged Time");
								ps.println(strSubs_db[iCount_db]+"\\Server\\Bytes Total/sec");
								ps.println(strSubs_db[iCount_db]+"\\Server\\Pool Nonpaged Failures");
								ps.println(strSubs_db[iCount_db]+"\\System\\Context Switches/sec");
								
								ps.print(strSubs_db[iCount_db]+"\\System\\Processor Queue length");		
								ps.close();
								
							}//end of for for db counter

						if(iCountdb1==1&&iCountdb2==1)
						{
							flag=1;						
						}
						else
							if (iCountdb1==1 || iCountdb2==1)
							{
								// else if here gives the same result as two ifs, because only one
								// of the two flags can be 1 in this branch.
								if (iCountdb1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for Database Server","Error",JOptionPane.ERROR_MESSAGE);
								}
								else if (iCountdb2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for Database Server","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountdb1!=1&&iCountdb2!=1)
							{
							// Any bt or com flag of 1 fails this test, so db collectors are made
							// only when every earlier type also passed.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
																	
							for(int iQry_db=0;iQry_db<this.iCounter_db;iQry_db++)
							  {
							  
							if(strSubs_db[iQry_db].startsWith("\\\\"))
								{
									strSubs_db[iQry_db]=strSubs_db[iQry_db].substring(2,strSubs_db[iQry_db].length());
									
								}								
								Process p=null;
								Process p_db=null;
								p=Runtime.getRuntime().exec("logman create counter perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\db_file"+(iQry_db+1)+".txt\"");
								p.waitFor();
								p_db=Runtime.getRuntime().exec("logman update perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
								p_db.waitFor();
								// db row 2 named sql2 at level 1 logs to
								// c:\perflogs\perf_log_L1\DB2_sql2.
								p_db=Runtime.getRuntime().exec("logman update perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\DB"+(iQry_db+1)+"_"+strSubs_db[iQry_db]);
								p_db.waitFor();
					  } //end of for for query							
      	
						if (iFlag==1)
								{
									break;
								}	
						}//end of for for no of load levels
							}
						}
				//end of db counter
			
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_db;del_qry_file++)
					{
						
						File filedel=new File("C:\\","db_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
							for(int iCount_web=0;iCount_web<this.iCounter_web;iCount_web++)
							{
																	
								// Web rows use the token ws in mac_info.txt, matching their WS
								// labels and the WS prefix in collector names.
								ps_mac.print("ws,");
								strSubs_web[iCount_web]=arrTxtWeb[iCount_web].getText();
								RAM_web[iCount_web]=arrTxt_ram_web[iCount_web].getText();
								if(strSubs_web[iCount_web].equals(""))
								{
									iCountweb1=1;
								}
							
								if (RAM_web[iCount_web].equals(""))
								{
									iCountweb2=1;
								}
								else if(!RAM_web[iCount_web].equals(""))
								{
									
									try
									{
										iRAMweb=Integer.parseInt(RAM_web[iCount_web]);
											
									}
										catch(Exception e)
									{
										System.out.println("Exception: "+e);
										JOptionPane.showMessageDialog(frame,"Enter proper RAM value for WebServer","Error",JOptionPane.ERROR_MESSAGE);
										arrTxt_ram_web[iCount_web].setText("");
										arrTxt_ram_web[iCount_web].requestFocus();
										iCountweb2=1;
									}
								}
							
								if(!strSubs_web[iCount_web].startsWith("\\\\"))
								{
									ps_mac.print(strSubs_web[iCount_web]+",");

									strSubs_web[iCount_web]="\\\\"+strSubs_web[iCount_web];						
								}
								else
								{
									strSubs_web[iCount_web]=strSubs_web[iCount_web].substring(2,strSubs_web[iCount_web].length());
															
									ps_mac.print(strSubs_web[iCount_web]+",");
									strSubs_web[iCount_web]="\\\\"+strSubs_web[iCount_web];
								}
								ps_mac.println(RAM_web[iCount_web]);

								// Thirty-two counters per web row, the last without a line break,
								// written to C:\web_fileN.txt.
								FileOutputStream fos = new FileOutputStream("C:\\web_file"+(iCount_web+1)+".txt");
								PrintStream ps=new PrintStream(fos);
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR exceptions(_Global_)\\# of Exceps Thrown / sec");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Bytes in all Heaps");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 0 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 1 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 2 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\% Time in GC");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors During Compilation");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors During Execution");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors Total");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors Unhandled During Execution");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Requests Timed Out");			
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Requests/Sec");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Application Restarts");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Request Wait Time");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Requests Current");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Requests Rejected");
								ps.println(strSubs_web[iCount_web]+"\\Cache\\MDL Read Hits %");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Available Mbytes");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Page Reads/sec");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Pages/sec");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Pool Nonpaged Bytes");	
								ps.println(strSubs_web[iCount_web]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
								ps.println(strSubs_web[iCount_web]+"\\Network Interface(MS TCP Loopback interface)\\Output Queue Length");
								ps.println(strSubs_web[iCount_web]+"\\Paging File(_Total)\\% Usage");
								ps.println(strSubs_web[iCount_web]+"\\Process(_Total)\\% Processor Time");	
								ps.println(strSubs_web[iCount_web]+"\\Process(_Total)\\Private Bytes");
								ps.println(strSubs_web[iCount_web]+"\\Processor(_Total)\\% Processor Time");
								ps.println(strSubs_web[iCount_web]+"\\Processor(_Total)\\% Privileged Time");
								ps.println(strSubs_web[iCount_web]+"\\Server\\Bytes Total/sec");
								ps.println(strSubs_web[iCount_web]+"\\Server\\Pool Nonpaged Failures");
								ps.println(strSubs_web[iCount_web]+"\\System\\Context Switches/sec");
								
								ps.print(strSubs_web[iCount_web]+"\\System\\Processor Queue length");														
								ps.close();
							}//end of for for web counter	

						if(iCountweb1==1&&iCountweb2==1)
						{
							flag=1;						
						}
						else
							if (iCountweb1==1 || iCountweb2==1)
							{
								if (iCountweb1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for WebServer","Error",JOptionPane.ERROR_MESSAGE);
									
								}	
								if (iCountweb2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for WebServer","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountweb1!=1&&iCountweb2!=1)
							{
							// Web is checked last, so this test sees every flag of the pass. It is
							// the same expression as the NetworkDetails test below, so web
							// collectors are made only in passes whose flags would also open that
							// frame.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
						
							for(int iQry_web=0;iQry_web<this.iCounter_web;iQry_web++)
							  {
							  
							if(strSubs_web[iQry_web].startsWith("\\\\"))
								{
									strSubs_web[iQry_web]=strSubs_web[iQry_web].substring(2,strSubs_web[iQry_web].length());
									
								}
								
							Process p=null;
							Process p_web=null;
							p=Runtime.getRuntime().exec("logman create counter perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\web_file"+(iQry_web+1)+".txt\"");
							p.waitFor();
							p_web=Runtime.getRuntime().exec("logman update perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
							p_web.waitFor();
							// Web row 1 named srv3 at level 3 logs to
							// c:\perflogs\perf_log_L3\WS1_srv3.
							p_web=Runtime.getRuntime().exec("logman update perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\WS"+(iQry_web+1)+"_"+strSubs_web[iQry_web]);
							p_web.waitFor();
			      	  
			      			  } //end of for for query							
      	
					if (iFlag==1)
								{
									break;
								}
						}//end of for for no of load levels
							
							}
						}
					
						//end of web counter
			
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_web;del_qry_file++)
					{
						File filedel=new File("C:\\","web_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }

			// Closed here on the normal path, after all four types have written their lines.
			ps_mac.close();
			//opens the Network details frame when every input is valid
			if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
			{
			// Gets this frame as its constructor argument. Size and position are fixed values, and
			// resizing is turned off after it is shown. A new frame is built on every valid pass,
			// so pressing Next twice opens two.
			NetworkDetails nd= new NetworkDetails(this);							
			nd.setSize(350,200);				
			nd.setLocation(320,200);
			nd.setVisible(true);
				nd.setResizable(false);
			}
					
				}
				
			catch(Exception e)
			{
				// Any exception from creating a file, starting logman or waitFor ends the pass
				// here. Lines, counter files and collectors made before it stay as they are.
				System.out.println("* "+e);	
			}
			
					// Only the shared flag is reset here. The next pass sets the per-type
					// flags to 0 again.
					if (flag==1)
					{
						JOptionPane.showMessageDialog(frame,"Make sure inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
						flag=0;
					}

			}//end of next
			

			// Previous only swaps visibility. This frame is hidden, not disposed, so the typed
			// names and RAM values stay in their fields.
			if(action.equals("Previous"))
			{
				screen3.setVisible(true);				
				this.setVisible(false);	
					
			}

		}//end of action performed
		
		/**
		 * Only the two buttons have this listener. Enter on Previous swaps screens and Enter on
		 * Next runs the same pass as actionPerformed, while any other key does nothing.
		 */
		public void keyPressed(KeyEvent fn) 
		 {
		
		 	Object source=fn.getSource();
			int key=fn.getKeyCode();		
			
			if(source.equals(btnPrev))
			{
				switch(key)
				{
					case KeyEvent.VK_ENTER:
						screen3.setVisible(true);				
						this.setVisible(false);				
						break;

				}
			}
			
			
			if(source.equals(btnNext))
			{
				 switch(key)
				 {
			case KeyEvent.VK_ENTER:
				//same steps as the Next button
				 try
					{
					// The six level folders are cleared before any input is checked, so output
					// from an earlier pass is gone even when this pass then fails validation.
					for(int delper=0;delper<6;delper++)
				 { 
					File deletedir=new File("c:\\perflogs\\perf_log_L"+(delper+1));
	                deleteDir(deletedir);
				 }
					File file=new File("mac_info.txt");
					if(file.exists())
					{
						file.delete();
					}
					// each line of mac_info.txt: type,machine name,RAM
					FileOutputStream fos_mac = new FileOutputStream("mac_info.txt",true);
					PrintStream ps_mac = new PrintStream(fos_mac);
					// Every row is checked again on each pass, so the flags start from 0.
					iCountbt1=0;iCountbt2=0;iCountcom1=0;iCountcom2=0;iCountdb1=0;iCountdb2=0;iCountweb1=0;iCountweb2=0;
						//Creating text file for bt counter
					for(int iCount_bt=0;iCount_bt<this.iCounter_bt;iCount_bt++)
					{
						
						// Each row starts its line before its fields are read, so mac_info.txt
						// gets one line per row on every pass, valid or not.
						ps_mac.print("bt,");
						strSubs_bt[iCount_bt]=arrTxtBT[iCount_bt].getText();
						RAM_bt[iCount_bt]=arrTxt_ram_bt[iCount_bt].getText();

						if(strSubs_bt[iCount_bt].equals(""))
						{
							iCountbt1=1;
						}
					
						if (RAM_bt[iCount_bt].equals(""))
						{
							iCountbt2=1;
						}
						else if(!RAM_bt[iCount_bt].equals(""))
						{
							try
							{
								iRAMbt=Integer.parseInt(RAM_bt[iCount_bt]);
									
							}
								catch(Exception e)
							{
								System.out.println("Exception: "+e);
								JOptionPane.showMessageDialog(frame,"Enter proper RAM value for Biztalk Server","Error",JOptionPane.ERROR_MESSAGE);
								arrTxt_ram_bt[iCount_bt].setText("");								
								arrTxt_ram_bt[iCount_bt].requestFocus();
								// A bad RAM value is told apart from an empty one only by the
								// per-row dialog above. The flag it sets is the same.
								iCountbt2=1;
							}
						}
						
						if(!strSubs_bt[iCount_bt].startsWith("\\\\"))
						{
							ps_mac.print(strSubs_bt[iCount_bt]+",");
							strSubs_bt[iCount_bt]="\\\\"+strSubs_bt[iCount_bt];										
						}
						else
						{
							strSubs_bt[iCount_bt]=strSubs_bt[iCount_bt].substring(2,strSubs_bt[iCount_bt].length());														
							ps_mac.print(strSubs_bt[iCount_bt]+",");
							strSubs_bt[iCount_bt]="\\\\"+strSubs_bt[iCount_bt];
						}
						ps_mac.println(RAM_bt[iCount_bt]);

						// A counter file is written for every row, including rows that failed the
						// checks. An empty name becomes a lone \\ prefix, so its counter paths
						// begin with three backslashes.
						FileOutputStream fos = new FileOutputStream("C:\\bt_file"+(iCount_bt+1)+".txt");
						PrintStream ps=new PrintStream(fos);
						ps.println(strSubs_bt[iCount_bt]+"\\Processor(_Total)\\% Processor Time");
						ps.println(strSubs_bt[iCount_bt]+"\\SQL Server:Locks(_Total)\\Average Wait Time (ms)");
						ps.close();
						
						
					}//end of for for bt counter
					
						if(iCountbt1==1&&iCountbt2==1)
						{
							flag=1;						
						}
						else
							if (iCountbt1==1 || iCountbt2==1)
							{
								if(iCountbt1==1)
								{ JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for BizTalk","Error",JOptionPane.ERROR_MESSAGE);
								}
								if(iCountbt2==1)
								{ JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for BizTalk","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountbt1!=1&&iCountbt2!=1)
							{
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							// Reached only when all nine flags are 0, exactly as in the button
							// path, and then every bt row gets one collector per level.
							for (int iCount_ll=0;iCount_ll<load_levels;iCount_ll++)
					 {
									for(int iQry_bt=0;iQry_bt<this.iCounter_bt;iQry_bt++)
									  {
										Process p=null;
										Process p1=null;
										
										if(strSubs_bt[iQry_bt].startsWith("\\\\"))
										{
											strSubs_bt[iQry_bt]=strSubs_bt[iQry_bt].substring(2,strSubs_bt[iQry_bt].length());														
										}

									p=Runtime.getRuntime().exec("logman create counter perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -cf "+"\"C:\\bt_file"+(iQry_bt+1)+".txt\"");
									p.waitFor();
									p1=Runtime.getRuntime().exec("logman update perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -si 2 -f csv -v mmddhhmm");
									p1.waitFor();
									p1=Runtime.getRuntime().exec("logman update perf_log_BT"+(iQry_bt+1)+"_L"+(iCount_ll+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll+1)+"\\BT"+(iQry_bt+1)+"_"+strSubs_bt[iQry_bt]);
									p1.waitFor();
								}//end of for for query
								if (iFlag==1)
								{
									break;
								}
						
							}//end of for for no of load levels
							
							}
						}
					
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_bt;del_qry_file++)
					{
						File filedel=new File("C:\\","bt_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
					//end of bt counter

					for(int iCount_com=0;iCount_com<this.iCounter_com;iCount_com++)
					{
															
						ps_mac.print("com,");
						strSubs_com[iCount_com]=arrTxtCOM[iCount_com].getText();
						RAM_com[iCount_com]=arrTxt_ram_com[iCount_com].getText();
						if(strSubs_com[iCount_com].equals(""))
						{
							iCountcom1=1;
						}
					
						if (RAM_com[iCount_com].equals(""))
						{
							iCountcom2=1;
						}
						else if(!RAM_com[iCount_com].equals(""))
						{
							
							try
							{
								iRAMcom=Integer.parseInt(RAM_com[iCount_com]);
									
							}
								catch(Exception e)
							{
								System.out.println("Exception: "+e);
								JOptionPane.showMessageDialog(frame,"Enter proper RAM value for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);
								arrTxt_ram_com[iCount_com].setText("");
								arrTxt_ram_com[iCount_com].requestFocus();
								iCountcom2=1;
							}
						}
					
						if(!strSubs_com[iCount_com].startsWith("\\\\"))
						{
							ps_mac.print(strSubs_com[iCount_com]+",");

							strSubs_com[iCount_com]="\\\\"+strSubs_com[iCount_com];						
						}
						else
						{
							strSubs_com[iCount_com]=strSubs_com[iCount_com].substring(2,strSubs_com[iCount_com].length());
														
							ps_mac.print(strSubs_com[iCount_com]+",");
							strSubs_com[iCount_com]="\\\\"+strSubs_com[iCount_com];
						}
						ps_mac.println(RAM_com[iCount_com]);

							
						FileOutputStream fos = new FileOutputStream("C:\\com_file"+(iCount_com+1)+".txt");
						PrintStream ps=new PrintStream(fos);
						ps.println(strSubs_com[iCount_com]+"\\Memory\\Available Mbytes");
						ps.println(strSubs_com[iCount_com]+"\\Memory\\Pages/sec");
						ps.println(strSubs_com[iCount_com]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
						ps.println(strSubs_com[iCount_com]+"\\PhysicalDisk(_Total)\\% Disk Time");
						ps.println(strSubs_com[iCount_com]+"\\Processor(_Total)\\% Processor Time");
						ps.println(strSubs_com[iCount_com]+"\\System\\Context Switches/sec");							
						ps.close();
					}//end of for for com counter
						
						// As in the button path, the com messages depend only on the com flags,
						// while the collector test below also needs the bt flags to be 0.
						if(iCountcom1==1&&iCountcom2==1)
						{
							flag=1;						
						}
						else
							if (iCountcom1==1 || iCountcom2==1)
							{
								if (iCountcom1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);
								}
								if (iCountcom2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for Commerce Server","Error",JOptionPane.ERROR_MESSAGE);								
								}
							}
						
						else
							if (iCountcom1!=1&&iCountcom2!=1)
							{
							// Any bt flag of 1 fails this test, so a bt error stops com collectors
							// on the Enter path too.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
							for(int iQry_com=0;iQry_com<this.iCounter_com;iQry_com++)
							  {
							  
							  	if(strSubs_com[iQry_com].startsWith("\\\\"))
								{
									strSubs_com[iQry_com]=strSubs_com[iQry_com].substring(2,strSubs_com[iQry_com].length());
												
								}	
							  								
								Process p=null;
								Process p_com=null;
								p=Runtime.getRuntime().exec("logman create counter perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\com_file"+(iQry_com+1)+".txt\"");
								p.waitFor();
								p_com=Runtime.getRuntime().exec("logman update perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
								p_com.waitFor();
								p_com=Runtime.getRuntime().exec("logman update perf_log_COM"+(iQry_com+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\COM"+(iQry_com+1)+"_"+strSubs_com[iQry_com]);
								p_com.waitFor();
								
			      			  } //end of for for query							
							
						if (iFlag==1)
								{
									break;
								}	
						}//end of for for no of load levels
							}
						}
					
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_com;del_qry_file++)
					{
						File filedel=new File("C:\\","com_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
					//end of com counter

						for(int iCount_db=0;iCount_db<this.iCounter_db;iCount_db++)
						{
																
							ps_mac.print("db,");
							strSubs_db[iCount_db]=arrTxtDB[iCount_db].getText();
							RAM_db[iCount_db]=arrTxt_ram_db[iCount_db].getText();
							if(strSubs_db[iCount_db].equals(""))
							{
								iCountdb1=1;
							}
						
							if (RAM_db[iCount_db].equals(""))
							{
								iCountdb2=1;
							}
							else if(!RAM_db[iCount_db].equals(""))
							{
								
								try
								{
									iRAMdb=Integer.parseInt(RAM_db[iCount_db]);
										
								}
									catch(Exception e)
								{
									System.out.println("Exception: "+e);
									JOptionPane.showMessageDialog(frame,"Enter proper RAM value for DataBase Server","Error",JOptionPane.ERROR_MESSAGE);
									arrTxt_ram_db[iCount_db].setText("");
									arrTxt_ram_db[iCount_db].requestFocus();
									iCountdb2=1;
								}
							}
							
							if(!strSubs_db[iCount_db].startsWith("\\\\"))
							{
								ps_mac.print(strSubs_db[iCount_db]+",");

								strSubs_db[iCount_db]="\\\\"+strSubs_db[iCount_db];						
							}
							else
							{
								strSubs_db[iCount_db]=strSubs_db[iCount_db].substring(2,strSubs_db[iCount_db].length());
														
								ps_mac.print(strSubs_db[iCount_db]+",");
								strSubs_db[iCount_db]="\\\\"+strSubs_db[iCount_db];
							}
							ps_mac.println(RAM_db[iCount_db]);

								FileOutputStream fos = new FileOutputStream("C:\\db_file"+(iCount_db+1)+".txt");
								PrintStream ps=new PrintStream(fos);
								ps.println(strSubs_db[iCount_db]+"\\Cache\\MDL Read Hits %");
								ps.println(strSubs_db[iCount_db]+"\\LogicalDisk(_Total)\\% Disk Time");
								ps.println(strSubs_db[iCount_db]+"\\LogicalDisk(_Total)\\% Free Space");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Available Mbytes");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Page Reads/sec");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Pages/sec");
								ps.println(strSubs_db[iCount_db]+"\\Memory\\Pool Nonpaged Bytes");	
								ps.println(strSubs_db[iCount_db]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
								ps.println(strSubs_db[iCount_db]+"\\Network Interface(MS TCP Loopback interface)\\Output Queue Length");
								ps.println(strSubs_db[iCount_db]+"\\Paging File(_Total)\\% Usage");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\% Disk Time");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk Read Queue Length");		
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk sec/Transfer");
								ps.println(strSubs_db[iCount_db]+"\\PhysicalDisk(_Total)\\Avg. Disk Write Queue Length");
								ps.println(strSubs_db[iCount_db]+"\\Processor(_Total)\\% Processor Time");
								ps.println(strSubs_db[iCount_db]+"\\Processor(_Total)\\% Privileged Time");
								ps.println(strSubs_db[iCount_db]+"\\Server\\Bytes Total/sec");
								ps.println(strSubs_db[iCount_db]+"\\Server\\Pool Nonpaged Failures");
								ps.println(strSubs_db[iCount_db]+"\\System\\Context Switches/sec");
								
								ps.print(strSubs_db[iCount_db]+"\\System\\Processor Queue length");		
								ps.close();
								
							}//end of for for db counter

						if(iCountdb1==1&&iCountdb2==1)
						{
							flag=1;						
						}
						else
							if (iCountdb1==1 || iCountdb2==1)
							{
								if (iCountdb1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for Database Server","Error",JOptionPane.ERROR_MESSAGE);
								}
								else if (iCountdb2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for Database Server","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountdb1!=1&&iCountdb2!=1)
							{
							// Both bt and com flags must be 0 for db collectors to be made.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
																	
							for(int iQry_db=0;iQry_db<this.iCounter_db;iQry_db++)
							  {
							  
							if(strSubs_db[iQry_db].startsWith("\\\\"))
								{
									strSubs_db[iQry_db]=strSubs_db[iQry_db].substring(2,strSubs_db[iQry_db].length());
									
								}								
								Process p=null;
								Process p_db=null;
								p=Runtime.getRuntime().exec("logman create counter perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\db_file"+(iQry_db+1)+".txt\"");
								p.waitFor();
								p_db=Runtime.getRuntime().exec("logman update perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
								p_db.waitFor();
								p_db=Runtime.getRuntime().exec("logman update perf_log_DB"+(iQry_db+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\DB"+(iQry_db+1)+"_"+strSubs_db[iQry_db]);
								p_db.waitFor();
					  } //end of for for query							
      	
						if (iFlag==1)
								{
									break;
								}	
						}//end of for for no of load levels
							}
						}
				//end of db counter
			
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_db;del_qry_file++)
					{
						
						File filedel=new File("C:\\","db_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }
					
							for(int iCount_web=0;iCount_web<this.iCounter_web;iCount_web++)
							{
																	
								ps_mac.print("ws,");
								strSubs_web[iCount_web]=arrTxtWeb[iCount_web].getText();
								RAM_web[iCount_web]=arrTxt_ram_web[iCount_web].getText();
								if(strSubs_web[iCount_web].equals(""))
								{
									iCountweb1=1;
								}
							
								if (RAM_web[iCount_web].equals(""))
								{
									iCountweb2=1;
								}
								else if(!RAM_web[iCount_web].equals(""))
								{
									
									try
									{
										iRAMweb=Integer.parseInt(RAM_web[iCount_web]);
											
									}
										catch(Exception e)
									{
										System.out.println("Exception: "+e);
										JOptionPane.showMessageDialog(frame,"Enter proper RAM value for WebServer","Error",JOptionPane.ERROR_MESSAGE);
										arrTxt_ram_web[iCount_web].setText("");
										arrTxt_ram_web[iCount_web].requestFocus();
										iCountweb2=1;
									}
								}
							
								if(!strSubs_web[iCount_web].startsWith("\\\\"))
								{
									ps_mac.print(strSubs_web[iCount_web]+",");

									strSubs_web[iCount_web]="\\\\"+strSubs_web[iCount_web];						
								}
								else
								{
									strSubs_web[iCount_web]=strSubs_web[iCount_web].substring(2,strSubs_web[iCount_web].length());
															
									ps_mac.print(strSubs_web[iCount_web]+",");
									strSubs_web[iCount_web]="\\\\"+strSubs_web[iCount_web];
								}
								ps_mac.println(RAM_web[iCount_web]);

								FileOutputStream fos = new FileOutputStream("C:\\web_file"+(iCount_web+1)+".txt");
								PrintStream ps=new PrintStream(fos);
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR exceptions(_Global_)\\# of Exceps Thrown / sec");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Bytes in all Heaps");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 0 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 1 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\# Gen 2 Collections");
								ps.println(strSubs_web[iCount_web]+"\\.NET CLR Memory(_Global_)\\% Time in GC");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors During Compilation");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors During Execution");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors Total");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Errors Unhandled During Execution");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Requests Timed Out");			
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET applications(__Total__)\\Requests/Sec");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Application Restarts");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Request Wait Time");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Requests Current");
								ps.println(strSubs_web[iCount_web]+"\\ASP.NET\\Requests Rejected");
								ps.println(strSubs_web[iCount_web]+"\\Cache\\MDL Read Hits %");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Available Mbytes");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Page Reads/sec");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Pages/sec");
								ps.println(strSubs_web[iCount_web]+"\\Memory\\Pool Nonpaged Bytes");	
								ps.println(strSubs_web[iCount_web]+"\\Network Interface(MS TCP Loopback interface)\\Bytes Total/sec");
								ps.println(strSubs_web[iCount_web]+"\\Network Interface(MS TCP Loopback interface)\\Output Queue Length");
								ps.println(strSubs_web[iCount_web]+"\\Paging File(_Total)\\% Usage");
								ps.println(strSubs_web[iCount_web]+"\\Process(_Total)\\% Processor Time");	
								ps.println(strSubs_web[iCount_web]+"\\Process(_Total)\\Private Bytes");
								ps.println(strSubs_web[iCount_web]+"\\Processor(_Total)\\% Processor Time");
								ps.println(strSubs_web[iCount_web]+"\\Processor(_Total)\\% Privileged Time");
								ps.println(strSubs_web[iCount_web]+"\\Server\\Bytes Total/sec");
								ps.println(strSubs_web[iCount_web]+"\\Server\\Pool Nonpaged Failures");
								ps.println(strSubs_web[iCount_web]+"\\System\\Context Switches/sec");
								
								ps.print(strSubs_web[iCount_web]+"\\System\\Processor Queue length");														
								ps.close();
							}//end of for for web counter	

						if(iCountweb1==1&&iCountweb2==1)
						{
							flag=1;						
						}
						else
							if (iCountweb1==1 || iCountweb2==1)
							{
								if (iCountweb1==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure machine name is entered for WebServer","Error",JOptionPane.ERROR_MESSAGE);
									
								}	
								if (iCountweb2==1)
								{
									JOptionPane.showMessageDialog(frame,"Make sure RAM value is entered for WebServer","Error",JOptionPane.ERROR_MESSAGE);
								}
							}
						
						else
							if (iCountweb1!=1&&iCountweb2!=1)
							{
							// Same expression as the NetworkDetails test below, so web collectors
							// and the new frame depend on the same flags.
							if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
							{
							for (int iCount_ll1=0;iCount_ll1<load_levels;iCount_ll1++)
							{
						
							for(int iQry_web=0;iQry_web<this.iCounter_web;iQry_web++)
							  {
							  
							if(strSubs_web[iQry_web].startsWith("\\\\"))
								{
									strSubs_web[iQry_web]=strSubs_web[iQry_web].substring(2,strSubs_web[iQry_web].length());
									
								}
								
							Process p=null;
							Process p_web=null;
							p=Runtime.getRuntime().exec("logman create counter perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -cf "+"\"C:\\web_file"+(iQry_web+1)+".txt\"");
							p.waitFor();
							p_web=Runtime.getRuntime().exec("logman update perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -si 2 -f csv -v mmddhhmm");
							p_web.waitFor();
							p_web=Runtime.getRuntime().exec("logman update perf_log_WS"+(iQry_web+1)+"_L"+(iCount_ll1+1)+" -o c:\\perflogs\\perf_log_L"+(iCount_ll1+1)+"\\WS"+(iQry_web+1)+"_"+strSubs_web[iQry_web]);
							p_web.waitFor();
			      	  
			      			  } //end of for for query							
      	
					if (iFlag==1)
								{
									break;
								}
						}//end of for for no of load levels
							
							}
						}
					
						//end of web counter
			
						//the counter files are removed when the VM exits
					for(int del_qry_file=0;del_qry_file<this.iCounter_web;del_qry_file++)
					{
						File filedel=new File("C:\\","web_file"+(del_qry_file+1)+".txt");
						if(filedel.exists())
						{
							filedel.deleteOnExit();
						}
				    }

			// Closed on the normal path only, after all four types have written their lines.
			ps_mac.close();
			//opens the Network details frame when every input is valid
			if(iFlag==0&&iCountbt1==0&&iCountbt2==0&&iCountcom1==0&&iCountcom2==0&&iCountdb1==0&&iCountdb2==0&&iCountweb1==0&&iCountweb2==0)
			{
			// Enter on Next also opens a new NetworkDetails frame each time a pass succeeds.
			NetworkDetails nd= new NetworkDetails(this);							
			nd.setSize(350,200);				
			nd.setLocation(320,200);
			nd.setVisible(true);
				nd.setResizable(false);
			}
					
				}
				
			catch(Exception e)
			{
				// Prints the exception after an asterisk. The flag dialog below still runs, so a
				// failed pass can show the console message and the inputs dialog together.
				System.out.println("* "+e);	
			}
			
					// Placed inside the Enter case, before its break, so this dialog runs only
					// when Enter started the pass.
					if (flag==1)
					{
						JOptionPane.showMessageDialog(frame,"Make sure inputs are entered","Error",JOptionPane.ERROR_MESSAGE);
						flag=0;
					}
					break;
				
				// Any other key on Next falls here and does nothing.
				default:
					break;

			}
			}
				
		} //close of keypressed
						
		/**
		 * Required by KeyListener. Typed and released events are not used.
		 */
		public void keyTyped(KeyEvent e)
		{
			
		}
		public void keyReleased(KeyEvent e)
		{
			
		}
		 /**
		  * Deletes a file or a directory tree depth first, children before parent, since
		  * File.delete fails on a non-empty directory. It returns false at the first child that
		  * cannot be deleted, leaving the rest of that tree in place. It also returns false when
		  * the path does not exist.
		  */
		 public static boolean deleteDir(File dir) {
				if (dir.isDirectory()) {
				// list gives bare names, so each one is resolved against dir before the recursive
				// call.
				String[] children = dir.list();
				for (int i=0; i<children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
				return false;
				}
				}
				}
				// Reached for plain files, for directories whose children were all removed, and
				// for paths that do not exist, where delete returns false.
				return dir.delete();
				}
}
