package ZenvaBex.sd;

import java.io.File;
import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * The program's shared state. seg0..seg7 are the digits (seg7 leftmost), delim the dots or
 * colons and tecdtec their kind (0 dots, 1 colons): the ten bytes of a message.
 */
public class GlobMIDI {

	public static boolean MACOSX;
	public static int npunchout;
	public static JFrame mainframe;
	public static JFileChooser mfc;
	public static JFileChooser sfc;

	// MIDI devices and, for each row of the port list, its position in aInfos
	public static MidiDevice.Info[] aInfos;
	public static int[] Ind;
	public static int outnum;
	public static int userpres;

	/**
	 * A message holds seg0..seg7 in bytes 0..7, then delim and tecdtec; loading getreadymess gives
	 * seg7 61, its byte 7 (0x3D).
	 */
	public static int seg0, seg1, seg2, seg3, seg4, seg5, seg6, seg7;
	public static int delim;
	public static int tecdtec;
	public static String sysext;
	public static File outputFile;

	// segment images: 0 off, 1 on
	public static ImageIcon[] sega = new ImageIcon[2];
	public static ImageIcon[] segb = new ImageIcon[2];
	public static ImageIcon[] segc = new ImageIcon[2];
	public static ImageIcon[] segd = new ImageIcon[2];
	public static ImageIcon[] sege = new ImageIcon[2];
	public static ImageIcon[] segf = new ImageIcon[2];
	public static ImageIcon[] segg = new ImageIcon[2];
	public static ImageIcon[] tec = new ImageIcon[2];
	public static ImageIcon[] dtec = new ImageIcon[2];

	// presets: messages and names, one entry per row of the message combo
	public static ArrayList<byte[]> ml = new ArrayList<byte[]>();
	public static ArrayList<String> mnl = new ArrayList<String>();
	/**
	 * Number of built-in presets below; saved presets follow them in ml and mnl.
	 */
	public static int presnum = 4;

	public static String clmess = "Empty";
	public static String strmess = "StArt";
	public static String stpmess = "StoP";
	public static String grmess = "GEt.rEAdy";

	/**
	 * Byte 0 is the rightmost digit; getreadymess ends in delim 16 (0x10), which lights dot 4, and
	 * tecdtec 0.
	 */
	public static byte[] clearmess = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	public static byte[] startmess = {0, 0, 0, 120, 80, 119, 120, 109, 0, 0};
	public static byte[] stopmess = {0, 0, 0, 0, 115, 92, 120, 109, 0, 0};
	public static byte[] getreadymess = {110, 94, 119, 121, 80, 120, 121, 61, 16, 0};
}
