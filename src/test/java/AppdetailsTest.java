/*
 * Drives the Appdetails, Serverdetails and Metrics windows through Gui as a user would, and checks
 * the messages for bad entries and the files written once diagnosis starts. start opens Appdetails
 * and presses Next, metrics continues through Serverdetails into the Metrics grid, and csv writes
 * the counter logs that Metrics is pointed at. close disposes every window after each test, so
 * window lookups and metricsOpen see only the current test's windows.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AppdetailsTest {
	@AfterEach
	void close() {
		Gui.closeAll();
	}

	/** Starts Appdetails with these entries and presses Next, by click or by Enter. */
	static Appdetails start(String loads, String servers, boolean enter) {
		Gui.later(() -> Appdetails.main(new String[0]));
		Appdetails app = Gui.showing(Appdetails.class);
		// The fields are set on the event thread, and Next, pressed through the same queue, runs
		// only after them.
		Gui.later(() -> {
			app.txtAppName.setText("shop");
			app.txtTransName.setText("checkout");
			app.txtLoadLvl.setText(loads);
			app.txtDiffSvr.setText(servers);
		});
		if (enter)
			Gui.enter(app.btnNext);
		else
			Gui.click(app.btnNext);
		return app;
	}

	/** Goes on from Serverdetails with these server counts to Metrics, and fills each load's N X R Z and CSV files. */
	static Metrics metrics(String[] counts, String[][] nxrz, String files) {
		Serverdetails sd = Gui.showing(Serverdetails.class);
		Gui.later(() -> {
			for (int i = 0; i < counts.length; i++)
				sd.arrTxtBx[i].setText(counts[i]);
		});
		Gui.click(sd.btnNext);
		Metrics m = Gui.showing(Metrics.class);
		Gui.later(() -> {
			for (int r = 0; r < nxrz.length; r++) {
				for (int c = 0; c < 4; c++)
					m.fields[r][c].setText(nxrz[r][c]);
				// fnames is static and only the first cell of each load is set; with the same
				// names for every load, filelist.txt is expected to hold that one line once per
				// load.
				Metrics.fnames[r][0] = files;
			}
		});
		return m;
	}

	/** A counter log with a header and two rows: 0 in each column but the places named. */
	static String csv(String name, int counters, int... placeAndValue) throws Exception {
		// Unnamed columns get "0"; with two identical rows each column's average equals its
		// written value, e.g. place 14 set to 40 averages to 40.
		String[] values = new String[counters];
		Arrays.fill(values, "\"0\"");
		for (int i = 0; i < placeAndValue.length; i += 2)
			values[placeAndValue[i]] = "\"" + placeAndValue[i + 1] + "\"";
		String row = String.join(",", values);
		// The header's first cell and each row's timestamp come before the counters, so place 0 is
		// the first counter column, the same places Perfdiag and Perfdiagdb read.
		Files.write(Path.of(name), List.of("\"(PDH-CSV 4.0)\"," + String.join(",", Collections.nCopies(counters, "\"c\"")),
			"\"12/16/2026 10:00:00.000\"," + row, "\"12/16/2026 10:00:02.000\"," + row));
		return Path.of(name).toAbsolutePath().toString();
	}

	static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Path.of(file));
	}

	static List<String> blocks() throws Exception {
		return lines("diagnosis.txt").stream().filter(l -> l.contains(" N=")).collect(Collectors.toList());
	}

	@Test
	void diagnosisOfTwoLoadsWithDatabaseAndWebServer() throws Exception {
		// Two machines, database first, then the bandwidth on the last line; the bandwidth
		// reappears as 1.31072E7 because it is carried as a double.
		Files.writeString(Path.of("mac_info.txt"), "db,db1,2048\nws,web1,1024\n13107200");
		// db: cpu 40 %, 1024 MB free; web: cpu 20 %
		String files = csv("DB1_db1.csv", 20, 14, 40, 3, 1024) + "," + csv("WS1_web1.csv", 32, 26, 20, 17, 512);
		start("2", "2", false);
		Metrics m = metrics(new String[] { "1", "1" }, new String[][] { { "10", "5", "0.5", "1.5" }, { "20", "8", "0.6", "1.9" } }, files);
		Gui.click(Gui.find(m.getContentPane(), JButton.class, "Start Diagnosis"));
		Gui.showing(winStatus.class);

		assertFalse(m.isDisplayable());
		for (String chart : new String[] { "chartXvsR.jpg", "chartNvsX.jpg", "chartNvsR.jpg" })
			assertTrue(Files.size(Path.of(chart)) > 0, chart);
		assertEquals(List.of(files, files), lines("filelist.txt"));
		// Each nxrz.txt line puts a load's N X R Z before one machine's type, name, RAM and
		// bandwidth; loads are the outer order and machines follow mac_info.txt.
		assertEquals(List.of("10.0 5.0 0.5 1.5 db db1 2048.0 1.31072E7", "10.0 5.0 0.5 1.5 ws web1 1024.0 1.31072E7",
			"20.0 8.0 0.6 1.9 db db1 2048.0 1.31072E7", "20.0 8.0 0.6 1.9 ws web1 1024.0 1.31072E7"), lines("nxrz.txt"));
		List<String> myfile = lines("myfile.txt");
		assertEquals(4, myfile.size());
		// Index 2 is the database at the second load; its first three averages are 0 and the
		// fourth, place 3, is the 1024 free MB.
		assertTrue(myfile.get(2).startsWith("db db1 2048.0 1.31072E7 20.0 8.0 0.6 1.9 0.0 0.0 0.0 1024.0 "), myfile.get(2));
		assertEquals(List.of("db db1 N=10.0 X=5.0 R=0.5 Z=1.5", "ws web1 N=10.0 X=5.0 R=0.5 Z=1.5",
			"db db1 N=20.0 X=8.0 R=0.6 Z=1.9", "ws web1 N=20.0 X=8.0 R=0.6 Z=1.9"), blocks());
		List<String> diagnosis = lines("diagnosis.txt");
		// The file's second line, right after the first block's header, is the database CPU: 40 %
		// at X = 5 gives demand 0.40 / 5 = 0.0800 s.
		assertEquals("CPU utilization 40.0 % demand 0.0800 s", diagnosis.get(1));
		// For the database at the first load, memory is 1 - 1024/2048 = 0.5 used, above the 0.4 of
		// CPU, so demand 0.5 / 5 = 0.1 gives 10.00 trans/s.
		assertTrue(diagnosis.contains("Bottleneck: Memory, highest throughput 10.00 trans/s"), diagnosis.toString());
	}

	@Test
	void enterOnStartDiagnosisWithSixLoads() throws Exception {
		Files.writeString(Path.of("mac_info.txt"), "ws,web1,1024\n13107200");
		String files = csv("WS1_web1.csv", 32, 26, 50) + ",";
		String[][] nxrz = new String[6][];
		for (int r = 0; r < 6; r++)
			nxrz[r] = new String[] { "" + (r + 1) * 10, "" + (r + 1), "1", "9" };
		start("6", "1", true);
		Metrics m = metrics(new String[] { "1" }, nxrz, files);
		Gui.enter(Gui.find(m.getContentPane(), JButton.class, "Start Diagnosis"));
		Gui.showing(winStatus.class);

		List<String> expected = new ArrayList<>();
		for (int r = 1; r <= 6; r++)
			expected.add("ws web1 N=" + r * 10 + ".0 X=" + r + ".0 R=1.0 Z=9.0");
		assertEquals(expected, blocks());
	}

	@Test
	void appdetailsChecksItsEntries() throws Exception {
		// Each case is loads, servers and the expected message; 0 and 7 loads and 0 and 3 servers
		// are refused, while the other tests get through with 6 loads and 2 servers.
		String[][] cases = { { "", "1", "Make sure inputs are entered" }, { "two", "1", "Please enter a valid number in Load Levels" },
			{ "2", "one", "Please enter a valid number in Server field" }, { "7", "1", "Load levels not in range" },
			{ "0", "1", "Load levels not in range" }, { "2", "3", "Server number not in range" }, { "2", "0", "Server number not in range" } };
		for (boolean enter : new boolean[] { false, true }) {
			for (String[] c : cases) {
				Appdetails app = start(c[0], c[1], enter);
				assertEquals(c[2], Gui.answer());
				assertTrue(app.isShowing());
				Gui.closeAll();
			}
		}
		// Appdetails.main clears output.txt, so it holds the last press's names
		assertEquals(List.of("shop", "checkout"), lines("output.txt"));
	}

	@Test
	void serverdetailsChecksTypesAndCounts() {
		Appdetails app = start("1", "2", false);
		Serverdetails sd = Gui.showing(Serverdetails.class);
		Gui.later(() -> sd.arrCmbBx[1].setSelectedIndex(0));
		assertEquals("Server type already selected.", Gui.answer());
		// answer only disposes the dialog; idle lets the work queued after it finish before the
		// box's item is read.
		Gui.idle();
		assertEquals("DataBase Server", sd.arrCmbBx[1].getSelectedItem());
		Gui.click(sd.btnPrev);
		assertEquals(app, Gui.showing(Appdetails.class));
		assertFalse(sd.isShowing());

		Gui.click(app.btnNext);
		Serverdetails again = Gui.showing(Serverdetails.class);
		Gui.later(() -> again.arrTxtBx[0].setText("1"));
		for (boolean enter : new boolean[] { false, true }) {
			for (String count : new String[] { "", "x" }) {
				Gui.later(() -> again.arrTxtBx[1].setText(count));
				if (enter)
					Gui.enter(again.btnNext);
				else
					Gui.click(again.btnNext);
				// An empty count and a non-number give different messages with either key, and
				// neither may open a Metrics window.
				assertEquals(count.isEmpty() ? "Make sure the inputs are entered" : "     Enter valid number", Gui.answer());
				Gui.idle();
				assertTrue(again.isShowing());
				assertEquals(0, metricsOpen());
			}
		}
		Gui.later(() -> again.arrTxtBx[1].setText("2"));
		Gui.click(again.btnNext);
		Gui.showing(Metrics.class);
		assertFalse(again.isShowing());
		assertEquals(1, metricsOpen());
	}

	static long metricsOpen() {
		// Disposed windows stay in getWindows, so only displayable ones are counted; a hidden but
		// undisposed Metrics still counts.
		return Arrays.stream(Window.getWindows()).filter(w -> w instanceof Metrics && w.isDisplayable()).count();
	}
}
