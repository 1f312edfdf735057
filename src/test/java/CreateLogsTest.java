/*
 * Walks the log-creation wizard from CreateLogs through ServerDetails1, ServerDetails2,
 * ServerMonitor and NetworkDetails with Gui, typing into fields so that their key listeners fire.
 * Each helper builds on the one before, so a test can start at the step it checks. The tests check
 * the refusal messages at each step, that Previous goes back one step, and what the wizard writes:
 * mac_info.txt, the counter list per machine type and one collector file per server and load level
 * under collectors.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreateLogsTest {
	@BeforeEach
	void clean() throws Exception {
		// Starting without mac_info.txt and collectors lets a test tell what the wizard itself
		// wrote, including the checks that collectors does not exist yet.
		Files.deleteIfExists(Path.of("mac_info.txt"));
		ServerMonitor.deleteDir(new File("collectors"));
	}

	@AfterEach
	void close() {
		Gui.closeAll();
	}

	/** Opens the start window and goes to ServerDetails1. */
	static ServerDetails1 start() {
		Gui.later(() -> CreateLogs.main(new String[0]));
		Gui.click(Gui.showing(CreateLogs.class).btnCreate);
		return Gui.showing(ServerDetails1.class);
	}

	/** Ticks web server alone, with one load level, and goes to ServerDetails2. */
	static ServerDetails2 webServer() {
		ServerDetails1 sd1 = start();
		Gui.later(() -> sd1.chkWS.setSelected(true));
		// Uses type rather than setText, so the field's key listener sees the entry.
		Gui.type(sd1.txtLoad, "1");
		Gui.click(sd1.btnNext);
		return Gui.showing(ServerDetails2.class);
	}

	/** Goes on with one web server machine to ServerMonitor. */
	static ServerMonitor oneWebServer() {
		ServerDetails2 sd2 = webServer();
		Gui.type(sd2.txtNoOfWS, "1");
		Gui.click(sd2.btnNext);
		return Gui.showing(ServerMonitor.class);
	}

	/** Ticks web and database server and goes on with these load levels and counts to ServerMonitor. */
	static ServerMonitor webAndDatabase(String levels, String web, String db) {
		ServerDetails1 sd1 = start();
		Gui.later(() -> {
			sd1.chkWS.setSelected(true);
			sd1.chkDB.setSelected(true);
		});
		Gui.type(sd1.txtLoad, levels);
		Gui.click(sd1.btnNext);
		ServerDetails2 sd2 = Gui.showing(ServerDetails2.class);
		Gui.type(sd2.txtNoOfWS, web);
		Gui.type(sd2.txtNoOfDB, db);
		Gui.click(sd2.btnNext);
		return Gui.showing(ServerMonitor.class);
	}

	static String collector(String name) throws Exception {
		return Files.readString(Path.of("collectors", name));
	}

	@Test
	void wizardWritesMachineInfoCounterListsAndCollectors() throws Exception {
		ServerMonitor sm = webAndDatabase("2", "1", "1");
		Gui.type(sm.arrTxtDB[0], "db1");
		Gui.type(sm.arrTxt_ram_db[0], "2048");
		Gui.type(sm.arrTxtWeb[0], "web1");
		Gui.type(sm.arrTxt_ram_web[0], "1024");
		Gui.click(sm.btnNext);
		NetworkDetails nd = Gui.showing(NetworkDetails.class);
		Gui.type(nd.txtBW, "10000");
		Gui.click(nd.btnFinish);
		Gui.showing(Message.class);

		// The bandwidth line is the entry times 131072: 10000 gives 1310720000, and 2048 in a
		// later test gives 268435456.
		assertEquals(List.of("db,db1,2048", "ws,web1,1024", "1310720000"), Files.readAllLines(Path.of("mac_info.txt")));
		List<String> db = Files.readAllLines(Path.of("C:\\db_file1.txt"));
		List<String> web = Files.readAllLines(Path.of("C:\\web_file1.txt"));
		// 20 and 32 counters are the widths of the database and web counter columns that
		// Perfdiagdb and Perfdiag read.
		assertEquals(20, db.size());
		assertEquals(32, web.size());
		assertTrue(db.stream().allMatch(c -> c.startsWith("\\\\db1\\")));
		assertTrue(web.stream().allMatch(c -> c.startsWith("\\\\web1\\")));
		for (int level = 1; level <= 2; level++) {
			// One collector per server and load level, named by type, server number and level; its
			// output path ends in the same type, number and machine name that the diagnosis CSV
			// logs are named with.
			String d = collector("perf_log_DB1_L" + level), w = collector("perf_log_WS1_L" + level);
			assertTrue(d.contains("counter: \\\\db1\\PhysicalDisk(_Total)\\% Disk Time\n"), d);
			assertTrue(w.contains("counter: \\\\web1\\ASP.NET\\Requests Rejected\n"), w);
			for (String c : new String[] { d, w }) {
				assertTrue(c.contains("sample interval: 2\nformat: csv\nversion: mmddhhmm\n"), c);
			}
			assertTrue(d.contains("output: c:\\perflogs\\perf_log_L" + level + "\\DB1_db1\n"), d);
			assertTrue(w.contains("output: c:\\perflogs\\perf_log_L" + level + "\\WS1_web1\n"), w);
		}
	}

	@Test
	void typesAndLoadLevelsAreCheckedAndPreviousGoesBack() {
		ServerDetails1 sd1 = start();
		// With no type ticked, and then with a type but no load level, the same message is
		// expected.
		Gui.enter(sd1.btnNext);
		assertEquals("Make sure inputs are entered", Gui.answer());
		Gui.later(() -> sd1.chkDB.setSelected(true));
		Gui.click(sd1.btnNext);
		assertEquals("Make sure inputs are entered", Gui.answer());
		// A non-number and an out-of-range level give different messages, and each refused level
		// is expected to empty the field.
		for (String levels : new String[] { "two", "7", "0" }) {
			Gui.type(sd1.txtLoad, levels);
			Gui.enter(sd1.btnNext);
			assertEquals(levels.equals("two") ? "Please enter a valid number" : "Load Levels out of range", Gui.answer());
			assertEquals("", sd1.txtLoad.getText());
		}
		Gui.click(sd1.btnPrev);
		Gui.showing(CreateLogs.class);
		assertFalse(sd1.isShowing());
	}

	@Test
	void serverCountsAreCheckedAndPreviousGoesBack() {
		ServerDetails2 sd2 = webServer();
		Gui.click(sd2.btnNext);
		assertEquals("Make sure inputs are entered", Gui.answer());
		// Only the web server was ticked, so only its count is entered; 0 and 9 are out of range.
		String[][] cases = { { "x", "Please enter a valid number" }, { "9", "Server number not in range" }, { "0", "Server number not in range" } };
		for (String[] c : cases) {
			Gui.type(sd2.txtNoOfWS, c[0]);
			Gui.click(sd2.btnNext);
			assertEquals(c[1], Gui.answer());
		}
		Gui.click(sd2.btnPrev);
		Gui.showing(ServerDetails1.class);
		assertFalse(sd2.isShowing());
	}

	@Test
	void machineRamAndBandwidthAreCheckedAndPreviousGoesBack() throws Exception {
		ServerMonitor sm = oneWebServer();
		Gui.type(sm.arrTxtWeb[0], "web1");
		Gui.click(sm.btnNext);
		assertEquals("Make sure RAM value is entered for WebServer", Gui.answer());
		Gui.idle();
		assertFalse(new File("collectors").exists());
		assertTrue(sm.isShowing());

		// A non-number gives two messages in order: the bad value, then, the field having been
		// emptied, the missing value; collectors must still not exist.
		Gui.type(sm.arrTxt_ram_web[0], "lots");
		Gui.click(sm.btnNext);
		assertEquals("Enter proper RAM value for WebServer", Gui.answer());
		assertEquals("Make sure RAM value is entered for WebServer", Gui.answer());
		Gui.idle();
		assertEquals("", sm.arrTxt_ram_web[0].getText());
		assertFalse(new File("collectors").exists());
		assertTrue(sm.isShowing());

		Gui.type(sm.arrTxt_ram_web[0], "512");
		Gui.enter(sm.btnNext);
		NetworkDetails nd = Gui.showing(NetworkDetails.class);
		// mac_info.txt exists once NetworkDetails opens, and the bad bandwidth entries must leave
		// it unchanged.
		String macInfo = Files.readString(Path.of("mac_info.txt"));
		for (String bandwidth : new String[] { "", "fast" }) {
			Gui.type(nd.txtBW, bandwidth);
			Gui.click(nd.btnFinish);
			assertEquals("Please enter a valid number", Gui.answer());
		}
		assertEquals(macInfo, Files.readString(Path.of("mac_info.txt")));

		Gui.click(nd.btnPrev);
		// Previous from NetworkDetails shows a ServerMonitor again, and its Previous returns to
		// ServerDetails2.
		Gui.click(Gui.showing(ServerMonitor.class).btnPrev);
		Gui.showing(ServerDetails2.class);
		assertFalse(sm.isShowing());
	}

	@Test
	void everyRowIsCheckedAgainOnEachPass() throws Exception {
		ServerMonitor sm = webAndDatabase("1", "2", "1");
		Gui.type(sm.arrTxt_ram_db[0], "2048");
		Gui.type(sm.arrTxt_ram_web[0], "1024");
		Gui.type(sm.arrTxtWeb[1], "web2");
		Gui.type(sm.arrTxt_ram_web[1], "512");
		// the database name and the first web server name are empty
		Gui.enter(sm.btnNext);
		// Both missing names are reported, database first, so every row is checked rather than
		// stopping at the first gap.
		assertEquals("Make sure machine name is entered for Database Server", Gui.answer());
		assertEquals("Make sure machine name is entered for WebServer", Gui.answer());
		Gui.idle();
		assertTrue(sm.isShowing());

		Gui.type(sm.arrTxtDB[0], "db1");
		// A name typed with leading backslashes is expected to lose them in the counter list, the
		// collector output and mac_info.txt alike.
		Gui.type(sm.arrTxtWeb[0], "\\\\web1");
		Gui.enter(sm.btnNext);
		NetworkDetails nd = Gui.showing(NetworkDetails.class);
		assertTrue(Files.readAllLines(Path.of("C:\\web_file1.txt")).stream().allMatch(c -> c.startsWith("\\\\web1\\")));
		for (String c : new String[] { "DB1_L1", "WS1_L1", "WS2_L1" })
			assertTrue(Files.exists(Path.of("collectors", "perf_log_" + c)), c);
		assertTrue(collector("perf_log_WS1_L1").contains("output: c:\\perflogs\\perf_log_L1\\WS1_web1\n"));
		// No handle on mac_info.txt is expected to stay open while NetworkDetails waits.
		assertEquals(0, opened("mac_info.txt"));

		Gui.type(nd.txtBW, "2048");
		Gui.enter(nd.btnFinish);
		Gui.showing(Message.class);
		// Machines are listed database first, then the web servers in row order, then the
		// bandwidth.
		assertEquals(List.of("db,db1,2048", "ws,web1,1024", "ws,web2,512", "268435456"), Files.readAllLines(Path.of("mac_info.txt")));
	}

	/** How many files of this name the program holds open. */
	static long opened(String name) throws Exception {
		// Lists the process's open descriptors under /proc/self/fd, which exists only on Linux,
		// and follows each link to its file.
		try (var fds = Files.list(Path.of("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					// Path.endsWith compares whole name elements, so only a last element equal to
					// name matches; a descriptor closed since the listing throws and is skipped.
					return Files.readSymbolicLink(fd).endsWith(name);
				} catch (Exception e) {
					return false;
				}
			}).count();
		}
	}
}
