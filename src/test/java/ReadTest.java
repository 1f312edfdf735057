/*
 * Runs Read on the CSV logs named in filelist.txt together with nxrz.txt and checks the myfile.txt
 * lines it writes: the machine fields, the load fields, then the average of each counter column.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReadTest {
	/**
	 * The first header cell comes before two counter columns, so each row gives a timestamp and
	 * two values.
	 */
	static final String HEADER = "\"(PDH-CSV 4.0) (GMT Standard Time)(0)\",\"\\\\m\\Processor(_Total)\\% Processor Time\",\"\\\\m\\Memory\\Available Mbytes\"";

	@BeforeEach
	void clean() throws Exception {
		Files.deleteIfExists(Path.of("myfile.txt"));
	}

	static String csv(String name, String... rows) throws Exception {
		Path p = Path.of(name);
		Files.write(p, List.of(HEADER));
		Files.write(p, List.of(rows), java.nio.file.StandardOpenOption.APPEND);
		return p.toAbsolutePath().toString();
	}

	@Test
	void averagesEachColumnOfEachCsvIntoMyfile() throws Exception {
		// db averages (40+60)/2 = 50 and (300+500)/2 = 400; ws averages 20 and 300 over three
		// rows.
		String db = csv("DB1_db1.csv", "\"12/16/2026 10:00:00.000\",\"40\",\"300\"", "\"12/16/2026 10:00:02.000\",\"60\",\"500\"");
		String ws = csv("WS1_web1.csv", "\"12/16/2026 10:00:00.000\",\"10\",\"100\"", "\"12/16/2026 10:00:02.000\",\"20\",\"200\"",
			"\"12/16/2026 10:00:04.000\",\"30\",\"600\"");
		Files.write(Path.of("filelist.txt"), List.of(db + "," + ws));
		Files.write(Path.of("nxrz.txt"), List.of("10.0 5.0 0.5 1.5 db db1 1024.0 1.31072E7", "10.0 5.0 0.5 1.5 ws web1 512.0 1.31072E7"));

		Read.main(new String[0]);

		assertEquals(List.of("db db1 1024.0 1.31072E7 10.0 5.0 0.5 1.5 50.0 400.0",
			"ws web1 512.0 1.31072E7 10.0 5.0 0.5 1.5 20.0 300.0"), Files.readAllLines(Path.of("myfile.txt")));
	}

	@Test
	void oneFileWithTrailingCommaAndCsvWithoutDataRows() throws Exception {
		String one = csv("one.csv", "\"12/16/2026 10:00:00.000\",\"8\",\"2\"");
		String empty = csv("empty.csv");
		// Both lines end in a comma; the empty CSV still yields a line, with no averages.
		Files.write(Path.of("filelist.txt"), List.of(one + ",", empty + ","));
		Files.write(Path.of("nxrz.txt"), List.of("1.0 2.0 3.0 4.0 ws a 64.0 100.0", "5.0 6.0 7.0 8.0 ws b 128.0 200.0"));

		new Read().csvnames();

		assertEquals(List.of("ws a 64.0 100.0 1.0 2.0 3.0 4.0 8.0 2.0", "ws b 128.0 200.0 5.0 6.0 7.0 8.0"),
			Files.readAllLines(Path.of("myfile.txt")));
	}

	@Test
	void badFileKeepsLaterFilesPairedAndOddRowsAndNamesAreRead() throws Exception {
		// A blank value spoils bad.csv, whose line is left out, yet many.csv and odd.csv keep the
		// second and third nxrz.txt lines.
		String bad = csv("bad.csv", "\"12/16/2026 10:00:00.000\",\" \",\"300\"");
		String[] rows = new String[250];
		for (int i = 0; i < rows.length; i++)
			rows[i] = "\"t\",\"10\",\"" + (i + 1) + "\"";
		String many = csv("many.csv", rows);
		// The row with an empty timestamp is read and the blank line skipped: (8+4)/2 = 6 and
		// (2+6)/2 = 4.
		String odd = csv("odd.csv", ",\"8\",\"2\"", "\"t\",\"4\",\"6\"", "");
		Files.write(Path.of("filelist.txt"), List.of(bad + "," + many, odd));
		Files.write(Path.of("nxrz.txt"), List.of("1.0 1.0 1.0 1.0 ws a 64.0 100.0", "2.0 2.0 2.0 2.0 ws b 64.0 100.0",
			"3.0 3.0 3.0 3.0 ws c 64.0 100.0"));

		new Read().csvnames();

		// 250 rows holding 1 to 250 average (1 + 250)/2 = 125.5.
		assertEquals(List.of("ws b 64.0 100.0 2.0 2.0 2.0 2.0 10.0 125.5", "ws c 64.0 100.0 3.0 3.0 3.0 3.0 6.0 4.0"),
			Files.readAllLines(Path.of("myfile.txt")));
	}
}
