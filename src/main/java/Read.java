import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**A utility that reads all the csv files specified through the filenames in filelist.txt and, for each
csv file, appends one line to myfile.txt holding the experiment info and the average of each data column.
*/

public class Read {
	/**
	 * Both streams are replaced on every readcsv call, and each call opens myfile.txt again in
	 * append mode.
	 */
	FileOutputStream out; // declare a file output object
	PrintStream p; 

	/**This function takes in a list of file names and reads each one of these files and passes it to be written
	into another file for later use.
	@param nil
	@return nil
	*/
	public void csvnames(){ //to read the list of names of the csv files that all need to be read from the source
		try{

			//Obtain a list of names of files into a buffer
			FileInputStream fstreamnxrz; //This is used to read from the file containing all the required 
			// This reader is opened once and shared by every readcsv call, and each csv file uses
			// up one line of it. So the nth file named in filelist.txt pairs with the nth line
			// here.
			fstreamnxrz = new FileInputStream("nxrz.txt"); //queueing nmbrs for the logN case- loadlevel1
			BufferedReader inputnxrz; //BufferedReader used to read from the file
			inputnxrz = new BufferedReader(new InputStreamReader(fstreamnxrz));

			FileInputStream fstremflst; //This is used to read from the file containing the list of csv file names
			fstremflst = new FileInputStream("filelist.txt");
			BufferedReader infl; //BufferedReader used to read from the file
			infl = new BufferedReader(new InputStreamReader(fstremflst));



			String str1,str2; //After determining the substrings of each line, it is easy to read the data that
			// is required for the read.txt and avoid the un necessary parts of the file

			while((str1=infl.readLine())!=null){ //String variable to hold each line (i.e name of the file)
				
				//separate the string str1 into substrings
				int end=0,endfinal=str1.length();
				// A line with no comma names one file. Example: for "a.csv,b.csv,c.csv", a.csv is
				// read here, b.csv in the loop and c.csv after it.
				int b=str1.indexOf(",");
				if(b==-1){ readcsv(str1, inputnxrz); continue; }
				str2=str1.substring(0,b);
				readcsv(str2, inputnxrz);
				end=b;

				//The following code extracts all substrings
				int start=b;
				int a=0;
				// The loop stops once end reaches the last comma, so the name after that comma is
				// read only at the end of the loop. A line with one comma skips the loop.
				while(end!=str1.lastIndexOf(",")){
					end=str1.indexOf(",",start+1);
					if(end==-1)
						str2=str1.substring((str1.lastIndexOf(",")+1),endfinal);
					else
						str2=str1.substring(start+1, end);
					readcsv(str2, inputnxrz);
					start=end;
					if(end==-1)
						end=str1.lastIndexOf(",");
				}

				//This executes for the last substring
				a=str1.lastIndexOf(",");
				str2=str1.substring(a+1, endfinal);
				readcsv(str2, inputnxrz);
			}
			inputnxrz.close();
			infl.close();
		}catch(Exception e){
			System.out.println("* " + e);
		}

	}

	/**This function reads a csv file and appends the experiment info and the column averages to myfile.txt
	@param str2,inputnxrz
	@return nil
	*/

	public void readcsv(String str2, BufferedReader infnxrz){   //This is the main function that reads
		//the csv file and converts the csv entries into the required .dat format
		try{

			out = new FileOutputStream("myfile.txt", true); 
			p= new PrintStream(out);

			File f1 = new File(str2); //This file object corresponds to the
			// csv file

			//The name without its extension is computed but not used; the file keeps its name.
			//A name without "." (such as the empty name after a trailing comma) throws here.
			str2.substring(0, str2.indexOf("."));
			// Each file named takes its line of nxrz.txt here, so a file that fails below
			// leaves the later files paired with their own lines.
			String info=infnxrz.readLine();
			File f2 = f1;
			// The file is read only when renameTo reports success. Otherwise nothing is written
			// for it.
			boolean b = f1.renameTo(f2);
			if (b) {

				//The renaming is done.
				//Now, to read from the renamed file, an object fstream of type FileInputStream has to be 
				//created

				FileInputStream fstream;
				fstream = new FileInputStream(f2);

				//A BufferedReader object called input is used to read from the file
				BufferedReader input;
				input = new BufferedReader(new InputStreamReader(fstream));

				// arry holds the sum of each column, so any number of data rows and at most 100
				// columns fit.
				int count=0;

				//Count is the number of rows of data read from the csv file, used for taking the averages
				double[] arry= new double[100];



				//Reading all the data elements of the csv file into an array for future use
				int columncount=0;

				double lastvalue=-1;
				String str; //String variable to hold each line

				int cur1=0; //cur1 is the line nmbr
				while ((str = input.readLine()) != null){
					cur1++;
					String str3;
					// The first line of the csv file is taken as a header and skipped.
					if(cur1==1)
						continue;
					// A blank line or a row without a comma holds no data.
					if(str.indexOf(",")==-1)
						continue;
					columncount=0;

					//separate the string str into substrings
					int end1=0,endfinal1=str.length();
					int b1=str.indexOf(",");

					//substring 1 can contain the empty string also.

					str3=str.substring(0,b1);
					// The first field is never stored in arry, so column 0 of arry holds the
					// second csv field. It may be empty.
					if(str3.length()>0 && str3.charAt(0)=='"'&& str3.charAt(str3.length()-1)=='"')
						str3=str3.substring(1,str3.length()-1);

					end1=b1;

					//The following code extracts all substrings
					int startb=b1;
					int a1=0;
					while(end1!=str.lastIndexOf(",")){
						end1=str.indexOf(",",startb+1);
						if(end1==-1){
							str3=str.substring((str.lastIndexOf(",")+1),endfinal1);
							if(str3.charAt(0)=='"'&& str3.charAt(str3.length()-1)=='"')
								str3=str3.substring(1,str3.length()-1);
						}
						else{
							str3=str.substring(startb+1, end1);
							if(str3.charAt(0)=='"'&& str3.charAt(str3.length()-1)=='"')
								str3=str3.substring(1,str3.length()-1);
						}
						arry[columncount]+=Double.parseDouble(str3);
						startb=end1;
						if(end1==-1)
							end1=str.lastIndexOf(",");
						columncount++;
					}

					//This executes for the last substring
					a1=str.lastIndexOf(",");
					str3=str.substring(a1+1, endfinal1);
					if(str3.charAt(0)=='"'&& str3.charAt(str3.length()-1)=='"')
						str3=str3.substring(1,str3.length()-1);
					arry[columncount]+=Double.parseDouble(str3);
					columncount++;
					count++;

				}
				//The following part of the code obtains the first line to be written to the file
				//The first line actually has info about the experiment.
				double Vusers=0, A=0, B=0, W=0, DELTA=0, P=0;
				String Expname="", Xaxis="";


				//The line is split on spaces for the purpose of obtaining the info from the line of the 
				//file
				String[] token;
				// When nxrz.txt has no lines left, info is null, split throws, and
				// nothing is written for this file.
				token=info.split(" ");

				//Now, as our token contains all the relevant info, we proceed and break down the token
				//into individual portions.
				//These individual portions are Vusers (NU), sma(A), lma(B), Weight(W), Title, IDT(DELTA),
				//Modified dated and nbr(P)

				int k=8;
				// Tokens are split on single spaces, so a double space shifts later fields.
				// Missing tokens leave their fields at 0 or "", and the line is still written.
				try{
					for(int i=0;i<k;i++){
						//In the above case, k is assigned the value of the number of words present in 
						//the required line (i.e the 1st line) and need not be the number of corresponding
						//tokens present after reading. 
						if(i==0)
							Vusers=Double.parseDouble(token[i]);
						else if(i==1)
							A=Double.parseDouble(token[i]);
						else if(i==2)
							B=Double.parseDouble(token[i]);
						else if(i==3)
							W=Double.parseDouble(token[i]);
						else if(i==4)
							Expname=token[i];
						else if(i==5)
							Xaxis=token[i];
						else if(i==6)
							DELTA=Double.parseDouble(token[i]);
						else if(i==7)
							P=Double.parseDouble(token[i]);
					}
				}catch(Exception e){System.out.println("* " + e);}


				//Print the value of X (or the title of the X-axis) and vuser values

				p.print(Expname+" "+Xaxis+" "+DELTA+" "+P+" "+Vusers+" "+A+" "+B+" "+W);

				//Print the average value of each column to the output file

				for(int i=0;i<=columncount;i++){
					// Each pass prints the previous column's sum divided by count, then takes the
					// sum of column i. lastvalue starts at -1, so the first pass prints nothing. Example:
					// column sums 6 and 9 over 3 rows print " 2.0 3.0". With no data rows, only
					// the experiment info is printed.
					if(lastvalue!=-1)
						p.print(" "+lastvalue/count);
					lastvalue=0;
					if(i==columncount)
						break;	
					lastvalue+=arry[i];
				}
				p.println("");
				p.close();

				input.close();
			} else {
				System.out.println("File could not be renamed");
			}
		}catch(Exception e){
			System.out.println("* " + e);
		}

	}

	public static void main(String[] args) {
		try{
			Read re=new Read(); 
			re.csvnames();

		} catch(Exception e) { 
			System.out.println("* " + e);
			System.err.println("File input error");
		}
	}
}
