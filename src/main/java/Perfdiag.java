import java.io.FileOutputStream;
import java.io.PrintStream;

/**Diagnoses a web server from one line of myfile.txt as Read writes it: server type, machine name,
RAM (MB), bandwidth (bytes/s), N, X, R, Z, then the average of each counter column in the order of
the web server's counter list (C:\web_fileN.txt). The result is appended to diagnosis.txt.
*/

public class Perfdiag {
	/**
	 * Place of each counter in the server type's counter list; the first counter's average is the
	 * ninth token of the line. -1 marks a counter that the type does not collect.
	 */
	int cpu=26, mem=17, net=21, disk=-1, pages=19, procQueue=31, rejected=15, readQueue=-1, writeQueue=-1;

	/**This function works out the utilization and service demand of each resource, the bottleneck,
	the users by Little's law and the warnings of one server at one load, and appends them to diagnosis.txt.
	@param s one line of myfile.txt
	@return nil
	*/
	public void sysweb(String s){
		try{
			String[] token=s.split(" ");
			double ram=Double.parseDouble(token[2]), bwidth=Double.parseDouble(token[3]);
			double N=Double.parseDouble(token[4]), X=Double.parseDouble(token[5]);
			double R=Double.parseDouble(token[6]), Z=Double.parseDouble(token[7]);

			String[] resource={"CPU","Memory","Network","Disk"};
			int count=(disk==-1) ? 3 : 4;
			double[] util={counter(token,cpu)/100, 1-counter(token,mem)/ram, counter(token,net)/bwidth,
				(disk==-1) ? 0 : counter(token,disk)/100};

			PrintStream p=new PrintStream(new FileOutputStream("diagnosis.txt", true));
			p.println(token[0]+" "+token[1]+" N="+N+" X="+X+" R="+R+" Z="+Z);
			// utilization law: D = U / X
			int bottleneck=0;
			for(int i=0;i<count;i++){
				p.println(resource[i]+" utilization "+String.format("%.1f", util[i]*100)+" % demand "+String.format("%.4f", util[i]/X)+" s");
				if(util[i]>util[bottleneck])
					bottleneck=i;
			}
			p.println("Bottleneck: "+resource[bottleneck]+", highest throughput "+String.format("%.2f", 1/(util[bottleneck]/X))+" trans/s");
			p.println("Users by Little's law X*(R+Z): "+String.format("%.1f", X*(R+Z))+", entered N: "+N);

			for(int i=0;i<count;i++){
				if(util[i]>=0.8)
					p.println("Warning: "+resource[i]+" utilization at or above 80%");
			}
			if(counter(token,procQueue)>2)
				p.println("Warning: System Processor Queue length "+counter(token,procQueue)+" above 2");
			if(counter(token,pages)>20)
				p.println("Warning: Memory Pages/sec "+counter(token,pages)+" above 20");
			if(rejected!=-1 && counter(token,rejected)>0)
				p.println("Warning: ASP.NET Requests Rejected "+counter(token,rejected)+" above 0");
			if(readQueue!=-1 && counter(token,readQueue)+counter(token,writeQueue)>2)
				p.println("Warning: PhysicalDisk Avg. Disk Read plus Write Queue Length "+(counter(token,readQueue)+counter(token,writeQueue))+" above 2");
			p.println("");
			p.close();
		}catch(Exception e){
			System.out.println("* " + e);
		}
	}

	/** The average of the counter at place c of the counter list. */
	double counter(String[] token, int c){
		return Double.parseDouble(token[8+c]);
	}
}
