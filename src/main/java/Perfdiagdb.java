/**Diagnoses a database server from one line of myfile.txt, with the rules of Perfdiag: the counter
columns follow the database server's counter list (C:\db_fileN.txt), which adds the disk and leaves
out ASP.NET.
*/

public class Perfdiagdb extends Perfdiag {

	Perfdiagdb(){
		cpu=14; mem=3; net=7; disk=10; pages=5; procQueue=19; rejected=-1; readQueue=11; writeQueue=13;
	}
}
