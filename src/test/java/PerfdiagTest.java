/*
 * Calls sysweb of Perfdiag and Perfdiagdb on hand-built myfile.txt lines and compares
 * diagnosis.txt line by line, worked values and warning thresholds included.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PerfdiagTest {
	@BeforeEach
	void clean() throws Exception {
		// sysweb appends, so each test starts without the file.
		Files.deleteIfExists(Path.of("diagnosis.txt"));
	}

	/** A myfile.txt line: the load's fields, then the counter averages, 0 where not named. */
	static String line(String load, int counters, double... placeAndValue) {
		double[] avg = new double[counters];
		for (int i = 0; i < placeAndValue.length; i += 2)
			avg[(int) placeAndValue[i]] = placeAndValue[i + 1];
		StringBuilder s = new StringBuilder(load);
		for (double a : avg)
			s.append(' ').append(a);
		return s.toString();
	}

	static List<String> diagnosis() throws Exception {
		return Files.readAllLines(Path.of("diagnosis.txt"));
	}

	@Test
	void webServer() throws Exception {
		// cpu 90 %, 512 of 1024 MB free, 1310720 of 13107200 bytes/s, pages/sec 25, queue 3, 1 rejected
		new Perfdiag().sysweb(line("ws web1 1024.0 1.31072E7 10.0 5.0 0.5 1.5", 32, 26, 90, 17, 512, 21, 1310720, 19, 25, 31, 3, 15, 1));

		// CPU 0.9 / 5 = 0.18 s is the largest demand, so 1 / 0.18 = 5.56 trans/s; Little's law
		// gives 5 × (0.5 + 1.5) = 10.
		assertEquals(List.of("ws web1 N=10.0 X=5.0 R=0.5 Z=1.5",
			"CPU utilization 90.0 % demand 0.1800 s",
			"Memory utilization 50.0 % demand 0.1000 s",
			"Network utilization 10.0 % demand 0.0200 s",
			"Bottleneck: CPU, highest throughput 5.56 trans/s",
			"Users by Little's law X*(R+Z): 10.0, entered N: 10.0",
			"Warning: CPU utilization at or above 80%",
			"Warning: System Processor Queue length 3.0 above 2",
			"Warning: Memory Pages/sec 25.0 above 20",
			"Warning: ASP.NET Requests Rejected 1.0 above 0",
			""), diagnosis());
	}

	@Test
	void databaseServer() throws Exception {
		// disk 85 %, cpu 30 %, 256 of 1024 MB free, disk queues 1.5 + 1, queue 2, pages/sec 20
		new Perfdiagdb().sysweb(line("db db1 1024.0 1000.0 20.0 4.0 1.0 4.0", 20, 10, 85, 14, 30, 3, 256, 7, 100, 11, 1.5, 13, 1, 19, 2, 5, 20));

		// Memory 1 - 256/1024 = 0.75; disk 0.85 / 4 = 0.2125 s gives 1 / 0.2125 = 4.71; queue 2
		// and pages 20 are not above their limits, so they give no warnings.
		assertEquals(List.of("db db1 N=20.0 X=4.0 R=1.0 Z=4.0",
			"CPU utilization 30.0 % demand 0.0750 s",
			"Memory utilization 75.0 % demand 0.1875 s",
			"Network utilization 10.0 % demand 0.0250 s",
			"Disk utilization 85.0 % demand 0.2125 s",
			"Bottleneck: Disk, highest throughput 4.71 trans/s",
			"Users by Little's law X*(R+Z): 20.0, entered N: 20.0",
			"Warning: Disk utilization at or above 80%",
			"Warning: PhysicalDisk Avg. Disk Read plus Write Queue Length 2.5 above 2",
			""), diagnosis());
	}

	@Test
	void lineWithoutCounterAveragesWritesNothing() {
		// what Read writes for a CSV with no data rows
		new Perfdiag().sysweb("ws web1 1024.0 1.31072E7 10.0 5.0 0.5 1.5");
		// counter fails on the missing tokens while util is built, before diagnosis.txt is opened,
		// and the exception is caught.
		assertEquals(false, Files.exists(Path.of("diagnosis.txt")));
	}
}
