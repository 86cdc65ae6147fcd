/*
 * Drives the SdSwitcher window end to end on the Swing event thread. Each test opens it with
 * open(), then works buttons, labels, combos and sliders found by reflection on its private
 * fields. It checks GlobMIDI's static state, icons, label texts, saved Preferences, the clipboard
 * and written files. Messages sent to the two MIDI ports are read back from standard output, which
 * captureOut copies into OUT. Every test starts with empty preferences and preset lists and ends
 * with every window disposed, and answering() and chooser() take the place of a user at modal
 * dialogs and file choosers.
 */
package ZenvaBex.sd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.prefs.Preferences;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the window as main starts it, with the Studio Display stand-in from stubs/. */
class SdSwitcherTest {

	/**
	 * The eight bytes that open every expected message, from F0; the byte after them picks the
	 * message, as the commands array in displayAndIrMessagesSendTheDigits shows.
	 */
	static final String HEAD = "F0 7E 00 07 02 01 00 02 ";
	/**
	 * GlobMIDI.getreadymess in hex (110 is 6E, 61 is 3D, 16 is 10); row 3 of messCombo loads it.
	 */
	static final String GETREADY = "6E 5E 77 79 50 78 79 3D 10 00";
	/**
	 * Gets everything printed to System.out until the next reset; it is locked because the ports
	 * print on the event thread while sent() reads and resets it on the test thread.
	 */
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	/**
	 * The node holding saved presets: USER_PRESETS is the count, and USER_NAMEk and USER_PRESk
	 * hold preset k, counting from 1.
	 */
	static final Preferences PREFS = Preferences.userNodeForPackage(SdSwitcher.class);

	@TempDir File dir;
	SdSwitcher sd;

	@BeforeAll
	static void captureOut() {
		final PrintStream console = System.out;
		// Every byte goes both to the console and to OUT, and autoflush makes each println land
		// before the send that printed it returns.
		System.setOut(new PrintStream(new java.io.OutputStream() {
			public void write(int b) { console.write(b); synchronized (OUT) { OUT.write(b); } }
		}, true));
	}

	@BeforeEach
	void clean() throws Exception {
		// The preset lists are static and the preferences persist, so without this one test's
		// added or seeded presets would shift the next test's combo rows.
		PREFS.clear();
		GlobMIDI.ml.clear();
		GlobMIDI.mnl.clear();
	}

	@AfterEach
	void close() throws Exception {
		// Closes the main frame and any dialog a test left open.
		for (Window w : Window.getWindows()) edt(w::dispose);
	}

	void open() throws Exception {
		// A Runnable can't throw the constructor's checked exceptions, so they are wrapped, and
		// invokeAndWait reports them on the test thread.
		edt(() -> { try { sd = new SdSwitcher(0); } catch (Exception e) { throw new RuntimeException(e); } });
		// Drops anything printed during start-up, so sent() sees only what the test caused.
		synchronized (OUT) { OUT.reset(); }
	}

	static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

	@SuppressWarnings("unchecked")
	<T> T c(String name) throws Exception {
		// Reads a private field of sd; because the cast is unchecked, a wrong expected type fails
		// only where the result is assigned.
		Field f = SdSwitcher.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(sd);
	}

	void click(String name) throws Exception {
		Object o = c(name);
		if (o instanceof AbstractButton) { edt(((AbstractButton) o)::doClick); return; }
		JComponent l = (JComponent) o;
		// Non-buttons, such as the segment labels, get one BUTTON1 MOUSE_CLICKED event at (1, 1)
		// so that their mouse listeners run.
		edt(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
	}

	void select(String combo, int row) throws Exception {
		JComboBox<?> box = c(combo);
		edt(() -> box.setSelectedIndex(row));
	}

	/** The lines that the stand-in printed since the window opened, or since the last call. */
	static List<String> sent() {
		List<String> lines = new ArrayList<>();
		synchronized (OUT) {
			// \R matches any line break, and only lines carrying a port-name prefix are kept.
			for (String l : OUT.toString().split("\\R")) if (l.startsWith("Studio Display")) lines.add(l);
			OUT.reset();
		}
		return lines;
	}

	List<String> items(String combo) throws Exception {
		JComboBox<?> box = c(combo);
		List<String> l = new ArrayList<>();
		for (int i = 0; i < box.getItemCount(); i++) l.add((String) box.getItemAt(i));
		return l;
	}

	String text(String name) throws Exception {
		Object o = c(name);
		return o instanceof JLabel ? ((JLabel) o).getText() : ((JTextField) o).getText();
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	/** Runs a handler that opens a modal option pane titled title, and answers it. */
	void answering(String button, String title, int answer) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AbstractButton b = c(button);
		// invokeLater, because the click blocks inside the modal dialog until it is answered, so
		// invokeAndWait here would never return.
		SwingUtilities.invokeLater(() -> { b.doClick(); done.countDown(); });
		JDialog dialog = null;
		// Scans at most 100 times, sleeping 50 ms after each miss, for about five seconds in all.
		for (int i = 0; dialog == null && i < 100; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) dialog = (JDialog) w;
		assertNotNull(dialog, "dialog " + title);
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		// Setting the option pane's value closes the dialog and makes the pending show...Dialog
		// call return answer.
		edt(() -> pane.setValue(answer));
		// The latch falls once the handler has returned, so its work after the dialog is done
		// before the caller checks it.
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	/** A save chooser that picks the given file once, then is cancelled. */
	static JFileChooser chooser(File file) {
		// No window is ever shown; a second call on the same chooser gives CANCEL_OPTION, so a
		// handler that opens it again stops there.
		return new JFileChooser() {
			boolean picked;
			public int showSaveDialog(java.awt.Component parent) {
				if (picked) return CANCEL_OPTION;
				picked = true;
				setSelectedFile(file);
				return APPROVE_OPTION;
			}
		};
	}

	static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		// Two upper-case hex digits per unsigned byte, separated by spaces; for example {(byte)
		// 0xF0, 0x7E} gives "F0 7E", matching the labels and the port lines.
		for (byte b : bytes) s.append(s.length() > 0 ? " " : "").append(String.format("%02X", b & 0xFF));
		return s.toString();
	}

	static String midiSysex(File f) throws Exception {
		// Type 0 means a single-track file, and the SysEx must be its first event, at tick 0.
		assertEquals(0, MidiSystem.getMidiFileFormat(f).getType());
		Sequence seq = MidiSystem.getSequence(f);
		assertEquals(1, seq.getTracks().length);
		MidiEvent e = seq.getTracks()[0].get(0);
		assertEquals(0, e.getTick());
		// getMessage includes the F0 status byte, so this equals the whole SYSEX line.
		return hex(e.getMessage().getMessage());
	}

	/** Copies with the copy button and saves, under a name without suffix, with the two save buttons; then saves where no file can be. */
	void copiedAndSaved(String copy, String saveSyx, String saveMid, String line) throws Exception {
		click(copy);
		assertEquals(line, clipboard());
		// The chosen name has no suffix, so the check below needs the save handler to append .syx.
		GlobMIDI.sfc = chooser(new File(dir, saveSyx));
		click(saveSyx);
		assertEquals(line, hex(Files.readAllBytes(new File(dir, saveSyx + ".syx").toPath())));
		GlobMIDI.mfc = chooser(new File(dir, saveMid));
		click(saveMid);
		assertEquals(line, midiSysex(new File(dir, saveMid + ".mid")));
		// a file that can't be written is reported, and the program goes on
		GlobMIDI.mfc = chooser(new File(dir, saveMid + ".mid/" + saveMid));
		answering(saveMid, "Error: the file has not been saved", JOptionPane.OK_OPTION);
	}

	void seed(String... names) {
		// Preset k gets first byte k and byte 7 equal to 10k; for example, k = 2 shows as 02 first
		// and 14 (20) eighth in the SYSEX line.
		PREFS.putInt("USER_PRESETS", names.length);
		for (int k = 1; k <= names.length; k++) {
			PREFS.put("USER_NAME" + k, names[k - 1]);
			PREFS.putByteArray("USER_PRES" + k, new byte[] {(byte) k, 0, 0, 0, 0, 0, 0, (byte) (10 * k), 0, 0});
		}
	}

	@Test
	void startListsPortsBuiltInAndSavedPresetsWithEmptyLoaded() throws Exception {
		seed("Mine", "Yours");
		open();
		assertTrue(sd.isShowing());
		assertEquals("Studio Display settings", sd.getTitle());
		assertEquals(List.of("Studio Display 1", "Studio Display 2"), items("midiPortComboBox"));
		// Rows 0 to 3 are the built-in presets, followed by the saved ones in key order.
		assertEquals(List.of("Empty", "StArt", "StoP", "GEt.rEAdy", "Mine", "Yours"), items("messCombo"));
		assertEquals(HEAD + "16 00 00 00 00 00 00 00 00 00 00 F7", text("sysexLabel"));
		for (int d = 0; d < 8; d++) assertSame(GlobMIDI.sega[0], ((JLabel) c("sega" + d)).getIcon());
		// Row 5 is Yours, seeded as k = 2.
		select("messCombo", 5);
		assertEquals(HEAD + "16 02 00 00 00 00 00 00 14 00 00 F7", text("sysexLabel"));
	}

	@Test
	void sendsGoToTheChosenPort() throws Exception {
		open();
		select("midiPortComboBox", 1);
		click("dmessButton");
		assertEquals(List.of("Studio Display 2: " + HEAD + "16 00 00 00 00 00 00 00 00 00 00 F7"), sent());
	}

	@Test
	void brightness() throws Exception {
		open();
		click("brdButton");
		click("bruButton");
		assertEquals(List.of("Studio Display 1: " + HEAD + "02 7E F7", "Studio Display 1: " + HEAD + "02 7F F7"), sent());
	}

	@Test
	void clockSyncSendsTheTimeOfNow() throws Exception {
		open();
		// Truncated to the second, because the message carries only hours, minutes and seconds.
		LocalTime before = LocalTime.now().withNano(0);
		click("clksButton1");
		LocalTime after = LocalTime.now();
		// Tokens 0 to 11 are "Studio", "Display", "1:", the eight header bytes and 07; tokens 12
		// to 14 are the hour, minute and second in hex.
		String[] b = sent().get(0).split(" ");
		assertEquals("Studio Display 1: " + HEAD + "07", String.join(" ", java.util.Arrays.copyOf(b, 12)));
		LocalTime t = LocalTime.of(Integer.parseInt(b[12], 16), Integer.parseInt(b[13], 16), Integer.parseInt(b[14], 16));
		assertFalse(t.isBefore(before) || t.isAfter(after), t + " not between " + before + " and " + after);
	}

	@Test
	void segmentClickTogglesItsBitAndImageAndClearsThePreset() throws Exception {
		open();
		String segs = "abcdefg";
		for (int d = 0; d < 8; d++) for (char s : segs.toCharArray()) click("seg" + s + d);
		for (int d = 0; d < 8; d++) {
			// All seven segment bits give 127 (7F) for each digit.
			assertEquals(127, GlobMIDI.class.getField("seg" + d).getInt(null), "digit " + d);
			for (char s : segs.toCharArray())
				assertSame(((javax.swing.ImageIcon[]) GlobMIDI.class.getField("seg" + s).get(null))[1], ((JLabel) c("seg" + s + d)).getIcon());
		}
		assertEquals(-1, ((JComboBox<?>) c("messCombo")).getSelectedIndex());
		assertTrue(((AbstractButton) c("addPresButton")).isEnabled());
		assertEquals(HEAD + "16 7F 7F 7F 7F 7F 7F 7F 7F 00 00 F7", text("sysexLabel"));
		// A second click clears d's bit, so 127 becomes 119, which makes d worth 8.
		click("segd7");
		assertEquals(119, GlobMIDI.seg7);
		assertSame(GlobMIDI.segd[0], ((JLabel) c("segd7")).getIcon());
	}

	@Test
	void dotsAndColonsAreNeverLitTogether() throws Exception {
		open();
		click("tec4");
		click("tec0");
		// Position 4 adds 16 and position 0 adds 1.
		assertEquals(17, GlobMIDI.delim);
		assertEquals(0, GlobMIDI.tecdtec);
		assertSame(GlobMIDI.tec[1], ((JLabel) c("tec4")).getIcon());
		click("dte2");
		assertEquals(17, GlobMIDI.delim, "a colon click on lit dots only switches the kind");
		assertEquals(1, GlobMIDI.tecdtec);
		// Position dte2 stays off because bit 2 of 17 is clear, while lit positions 4 and 0 now
		// show colons.
		assertSame(GlobMIDI.dtec[1], ((JLabel) c("dte4")).getIcon());
		assertSame(GlobMIDI.tec[0], ((JLabel) c("tec4")).getIcon());
		assertSame(GlobMIDI.dtec[0], ((JLabel) c("dte2")).getIcon());
		for (int i = 0; i < 7; i++) click("dte" + i);
		// Each click toggles one bit: 17 XOR 127 = 110, so positions 0 and 4 go off and the other
		// five light.
		assertEquals(110, GlobMIDI.delim);
		// The last two bytes before F7 are delim, 6E (110), and the kind, 01 for colons.
		assertEquals(HEAD + "16 00 00 00 00 00 00 00 00 6E 01 F7", text("sysexLabel"));
		// A dot click on lit colons only switches the kind back to 0.
		click("tec6");
		assertEquals(110, GlobMIDI.delim);
		assertEquals(0, GlobMIDI.tecdtec);
		for (int i = 0; i < 7; i++) click("tec" + i);
		// Toggling all seven again gives 110 XOR 127 = 17.
		assertEquals(17, GlobMIDI.delim);
		assertSame(GlobMIDI.tec[1], ((JLabel) c("tec0")).getIcon());
		assertSame(GlobMIDI.dtec[0], ((JLabel) c("dte0")).getIcon());
	}

	@Test
	void choosingAPresetLoadsItAndAllowsDeletingOnlySavedOnes() throws Exception {
		seed("Mine");
		open();
		select("messCombo", 3);
		assertEquals(HEAD + "16 " + GETREADY + " F7", text("sysexLabel"));
		// Byte 7 of the preset, 61, goes to seg7, the leftmost digit, and byte 8, 16, lights dot
		// 4.
		assertEquals(61, GlobMIDI.seg7);
		assertSame(GlobMIDI.sega[1], ((JLabel) c("sega7")).getIcon());
		assertSame(GlobMIDI.segb[0], ((JLabel) c("segb7")).getIcon());
		assertSame(GlobMIDI.tec[1], ((JLabel) c("tec4")).getIcon());
		// Built-in rows can't be deleted, and Add preset stays off while a listed preset is
		// selected.
		assertFalse(((AbstractButton) c("delPresButton")).isEnabled());
		assertFalse(((AbstractButton) c("addPresButton")).isEnabled());
		select("messCombo", 4);
		assertTrue(((AbstractButton) c("delPresButton")).isEnabled());
	}

	@Test
	void addPresetListsAndSavesTheTypedName() throws Exception {
		open();
		select("messCombo", 1);
		// Adds 64 (40) to digit 0 of StArt, which also clears the combo selection.
		click("segg0");
		JComboBox<Object> box = c("messCombo");
		// The name is put in the combo's editor, as if typed, rather than chosen from its rows.
		edt(() -> box.setSelectedItem("Mine"));
		click("addPresButton");
		assertEquals("Mine", box.getItemAt(4));
		assertEquals(4, box.getSelectedIndex());
		assertEquals(1, PREFS.getInt("USER_PRESETS", 0));
		assertEquals("Mine", PREFS.get("USER_NAME1", null));
		assertEquals("40 00 00 78 50 77 78 6D 00 00", hex(PREFS.getByteArray("USER_PRES1", null)));
	}

	@Test
	void addPresetRefusesAMissingOrUsedName() throws Exception {
		open();
		click("sega0");
		// With no name typed, Add preset reports an error instead of adding.
		answering("addPresButton", "Preset name error", JOptionPane.OK_OPTION);
		JComboBox<Object> box = c("messCombo");
		// a typed name that is already used selects that preset, and Add preset is disabled again
		edt(() -> box.setSelectedItem("StoP"));
		assertEquals(2, box.getSelectedIndex());
		assertFalse(((AbstractButton) c("addPresButton")).isEnabled());
		assertEquals(4, box.getItemCount());
		assertEquals(0, PREFS.keys().length);
	}

	@Test
	void deletePresetShiftsLaterSavedPresetsDown() throws Exception {
		seed("A", "B", "C");
		open();
		// Row 5 is B, the second of three saved presets.
		select("messCombo", 5);
		click("delPresButton");
		assertEquals(List.of("Empty", "StArt", "StoP", "GEt.rEAdy", "A", "C"), items("messCombo"));
		assertEquals(0, ((JComboBox<?>) c("messCombo")).getSelectedIndex());
		assertEquals(2, PREFS.getInt("USER_PRESETS", 0));
		assertEquals("A", PREFS.get("USER_NAME1", null));
		assertEquals("C", PREFS.get("USER_NAME2", null));
		// C was seeded as k = 3, so byte 7 is still 30 under its new key 2.
		assertEquals(30, PREFS.getByteArray("USER_PRES2", null)[7]);
		assertNull(PREFS.get("USER_NAME3", null));
		assertNull(PREFS.getByteArray("USER_PRES3", null));
		select("messCombo", 5);
		assertEquals(30, GlobMIDI.seg7);
	}

	@Test
	void displayAndIrMessagesSendTheDigits() throws Exception {
		open();
		select("messCombo", 3);
		click("dmessButton");
		String[] commands = {"06", "26", "36", "46", "56", "66"};
		for (int i = 1; i <= 6; i++) click("messButton" + i);
		List<String> sent = sent();
		assertEquals(7, sent.size());
		assertEquals("Studio Display 1: " + HEAD + "16 " + GETREADY + " F7", sent.get(0));
		// Each MSG button sends the same ten bytes as Display message, after its own command byte.
		for (int i = 0; i < 6; i++) assertEquals("Studio Display 1: " + HEAD + commands[i] + " " + GETREADY + " F7", sent.get(i + 1));
	}

	@Test
	void displayMessageIsCopiedAndSaved() throws Exception {
		open();
		select("messCombo", 2);
		String line = text("sysexLabel");
		copiedAndSaved("sysexButton", "savesyxButton", "savemidButton", line);
	}

	@Test
	void anExistingFileIsReplacedOnlyAfterYes() throws Exception {
		open();
		File syx = new File(dir, "m.syx"), mid = new File(dir, "m.mid");
		// One-byte files, so a length of 1 afterwards shows nothing was written.
		Files.write(syx.toPath(), new byte[] {1});
		Files.write(mid.toPath(), new byte[] {1});
		GlobMIDI.sfc = chooser(syx);
		answering("savesyxButton", "Overwrite?", JOptionPane.NO_OPTION);
		assertEquals(1, syx.length());
		// A new chooser each time, since one chooser approves only once.
		GlobMIDI.sfc = chooser(syx);
		answering("savesyxButton", "Overwrite?", JOptionPane.YES_OPTION);
		// Twenty bytes: eight header bytes, command 16, ten digit bytes and F7.
		assertEquals(20, syx.length());
		GlobMIDI.mfc = chooser(mid);
		answering("savemidButton", "Overwrite?", JOptionPane.NO_OPTION);
		assertEquals(1, mid.length());
		GlobMIDI.mfc = chooser(mid);
		answering("savemidButton", "Overwrite?", JOptionPane.YES_OPTION);
		assertEquals(text("sysexLabel"), midiSysex(mid));
	}

	@Test
	void irDuration() throws Exception {
		open();
		JSlider slider = c("irtSlider");
		// 15 tenths of a second is sent as 0F after 08 and shown as 1.5s.
		edt(() -> slider.setValue(15));
		assertEquals(List.of("Studio Display 1: " + HEAD + "08 0F F7"), sent());
		assertEquals("1.5s", text("irtTextField"));
	}

	@Test
	void midiDurationIsSentShownCopiedAndSaved() throws Exception {
		open();
		JSlider slider = c("sxtSlider");
		edt(() -> slider.setValue(15));
		String line = HEAD + "18 0F F7";
		assertEquals(List.of("Studio Display 1: " + line), sent());
		assertEquals("1.5s", text("sxtTextField"));
		// The MIDI duration has its own SYSEX line, which is copied and saved like the display
		// one.
		assertEquals(line, text("sxtxLabel"));
		copiedAndSaved("sxtxButton", "savesyxtButton", "savemidtButton", line);
	}

	@Test
	void helpAboutAndQuit() throws Exception {
		open();
		click("helpMenuItem");
		edt(sd::about);
		List<Class<?>> shown = new ArrayList<>();
		// Both dialogs must be showing and owned by the main window.
		for (Window w : Window.getWindows()) if (w.isShowing() && w.getOwner() == sd) shown.add(w.getClass());
		assertTrue(shown.contains(Help.class) && shown.contains(About.class), shown.toString());
		assertTrue(sd.quit());
	}

	@Test
	void closingTheWindowDisposesIt() throws Exception {
		open();
		edt(() -> sd.dispatchEvent(new WindowEvent(sd, WindowEvent.WINDOW_CLOSING)));
		// Not displayable is the state that dispose() leaves a window in.
		assertFalse(sd.isDisplayable());
	}
}
