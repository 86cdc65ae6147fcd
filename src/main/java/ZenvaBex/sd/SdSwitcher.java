package ZenvaBex.sd;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Track;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import uk.co.xfactorylibrarians.coremidi4j.CoreMidiDeviceProvider;

/**
 * Implements ClipboardOwner because setClipboardContents registers this frame as the owner of each
 * copied string. Its widgets are wired to private handlers through anonymous listeners built in
 * initComponents, not through this class's own actionPerformed.
 */
public class SdSwitcher extends JFrame implements ActionListener, ClipboardOwner {

    /**
     * Per-user preference node keyed by this class's package. It holds USER_PRESETS, the number of
     * saved user presets, and for each k from 1 to that number a name under USER_NAMEk and a
     * ten-byte pattern under USER_PRESk. The constructor's loading loop,
     * addPresButtonActionPerformed and the renumbering in delPresButtonActionPerformed all rely on
     * these keys staying 1-based with no gaps.
     */
    Preferences prefs = Preferences.userNodeForPackage(this.getClass());
    

    /**
     * Stays enabled while the pattern is being edited (preset index -1) and is disabled as soon as
     * a stored preset row is selected.
     */
    private JButton addPresButton;
    private JButton brdButton;
    /**
     * brdButton and bruButton send fixed brightness messages that differ only in byte 9.
     */
    private JButton bruButton;
    /**
     * Sends the current local hour, minute and second to the port.
     */
    private JButton clksButton1;
    /**
     * Separator cells shown between neighbouring digits: delk sits between the panels seg(k+1) and
     * segk in the readout row, and holds the labels dtek and teck.
     */
    private JPanel del0;
    private JPanel del1;
    private JPanel del2;
    private JPanel del3;
    private JPanel del4;
    private JPanel del5;
    private JPanel del6;
    private JButton delPresButton;
    /**
     * Sends the current pattern at once with command byte 22.
     */
    private JButton dmessButton;
    /**
     * Upper separator glyph of each delk cell, placed at y 26; bit k of GlobMIDI.delim picks its
     * icon only while GlobMIDI.tecdtec is 1, as evdelim decides.
     */
    private JLabel dte0;
    private JLabel dte1;
    private JLabel dte2;
    private JLabel dte3;
    private JLabel dte4;
    private JLabel dte5;
    private JLabel dte6;
    private JMenuItem helpMenuItem;
    private JMenu helppMenu;
    /**
     * Selects the duration value, 1 to 127, that is sent with command byte 8 each time it changes;
     * irtTextField shows the value divided by ten followed by s.
     */
    private JSlider irtSlider;
    /**
     * Read-only display of the irtSlider value in tenths, blank until the slider first changes.
     */
    private JTextField irtTextField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JMenuBar mainMenu;
    private JPanel mainPanel;
    /**
     * Six buttons that send the current pattern in the 20-byte layout, with command bytes 6, 38,
     * 54, 70, 86 and 102 for MSG1 to MSG6.
     */
    private JButton messButton1;
    private JButton messButton2;
    private JButton messButton3;
    private JButton messButton4;
    private JButton messButton5;
    private JButton messButton6;
    /**
     * Editable preset chooser whose row index is also the index into GlobMIDI.ml and GlobMIDI.mnl.
     * Rows below presnum are built-in and cannot be deleted; later rows are user presets mirrored
     * in prefs.
     */
    private JComboBox messCombo;
    /**
     * Lists the output ports found by the constructor; its selected row is copied into
     * GlobMIDI.npunchout and mapped to a device through GlobMIDI.Ind.
     */
    private JComboBox midiPortComboBox;
    /**
     * savemidButton and savesyxButton save the pattern message, savemidtButton and savesyxtButton
     * the duration message built from sxtSlider.
     */
    private JButton savemidButton;
    private JButton savemidtButton;
    private JButton savesyxButton;
    private JButton savesyxtButton;
    /**
     * One panel per digit, seg0 to seg7, each holding seven segment labels at fixed AbsoluteLayout
     * positions; seg7 is added first and so is leftmost, seg0 last and rightmost.
     */
    private JPanel seg0;
    private JPanel seg1;
    private JPanel seg2;
    private JPanel seg3;
    private JPanel seg4;
    private JPanel seg5;
    private JPanel seg6;
    private JPanel seg7;
    /**
     * Segment a of each digit, at the top of its panel; it follows bit 0 (value 1) of the matching
     * GlobMIDI.segk field.
     */
    private JLabel sega0;
    private JLabel sega1;
    private JLabel sega2;
    private JLabel sega3;
    private JLabel sega4;
    private JLabel sega5;
    private JLabel sega6;
    private JLabel sega7;
    /**
     * Segment b, upper right; follows bit 1 (value 2).
     */
    private JLabel segb0;
    private JLabel segb1;
    private JLabel segb2;
    private JLabel segb3;
    private JLabel segb4;
    private JLabel segb5;
    private JLabel segb6;
    private JLabel segb7;
    /**
     * Segment c, lower right; follows bit 2 (value 4).
     */
    private JLabel segc0;
    private JLabel segc1;
    private JLabel segc2;
    private JLabel segc3;
    private JLabel segc4;
    private JLabel segc5;
    private JLabel segc6;
    private JLabel segc7;
    /**
     * Segment d, along the bottom; follows bit 3 (value 8).
     */
    private JLabel segd0;
    private JLabel segd1;
    private JLabel segd2;
    private JLabel segd3;
    private JLabel segd4;
    private JLabel segd5;
    private JLabel segd6;
    private JLabel segd7;
    /**
     * Segment e, lower left; follows bit 4 (value 16).
     */
    private JLabel sege0;
    private JLabel sege1;
    private JLabel sege2;
    private JLabel sege3;
    private JLabel sege4;
    private JLabel sege5;
    private JLabel sege6;
    private JLabel sege7;
    /**
     * Segment f, upper left; follows bit 5 (value 32).
     */
    private JLabel segf0;
    private JLabel segf1;
    private JLabel segf2;
    private JLabel segf3;
    private JLabel segf4;
    private JLabel segf5;
    private JLabel segf6;
    private JLabel segf7;
    /**
     * Segment g, across the middle; follows bit 6 (value 64), the highest bit any redraw reads.
     */
    private JLabel segg0;
    private JLabel segg1;
    private JLabel segg2;
    private JLabel segg3;
    private JLabel segg4;
    private JLabel segg5;
    private JLabel segg6;
    private JLabel segg7;
    /**
     * Selects the duration value sent with command byte 24 and built into the duration SYSEX text
     * and files; range 1 to 127.
     */
    private JSlider sxtSlider;
    /**
     * Read-only display of the sxtSlider value in tenths, blank until the slider first changes.
     */
    private JTextField sxtTextField;
    /**
     * Copies the duration SYSEX text, built fresh from sxtSlider, to the clipboard.
     */
    private JButton sxtxButton;
    /**
     * Shows the hex text of the duration SysEx; it stays empty until sxtSlider first changes.
     */
    private JLabel sxtxLabel;
    /**
     * Copies GlobMIDI.sysext, the pattern text shown in sysexLabel, to the clipboard.
     */
    private JButton sysexButton;
    /**
     * Shows GlobMIDI.sysext, the hex text of the current pattern message, which
     * messComboActionPerformed rebuilds.
     */
    private JLabel sysexLabel;
    /**
     * Lower separator glyph of each delk cell, at y 58 level with segment d; bit k of
     * GlobMIDI.delim picks its icon only while GlobMIDI.tecdtec is 0.
     */
    private JLabel tec0;
    private JLabel tec1;
    private JLabel tec2;
    private JLabel tec3;
    private JLabel tec4;
    private JLabel tec5;
    private JLabel tec6;

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) throws FileNotFoundException {

        // These Apple AWT properties are set before any frame exists, because they are read when
        // the toolkit and the first window start up.
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "ZenvaBex Switcher");
        System.setProperty("apple.awt.showGrowBox", "true");
        System.setProperty("apple.awt.fileDialogForDirectories", "false");
        
        
        // The OS name is lowercased so the prefix test matches regardless of case. The flag
        // chooses the native FileDialog path in the save helpers and enables
        // registerForMacOSXEvents.
        String osName = System.getProperty ("os.name").toLowerCase ();
        out(osName);
        GlobMIDI.MACOSX = osName.startsWith ("mac os x");




        // Passing 0 asks the constructor to select the first listed output port, which becomes
        // GlobMIDI.npunchout.
        new SdSwitcher(0).setVisible(true);
    }

    /**
     * Creates new form SdSwitcher
     */
    public SdSwitcher(int npunchout) throws FileNotFoundException {

        // The title given here is replaced by setTitle inside initComponents, which runs a few
        // steps later.
        super("OSXAdapter");

        // Set the user's preferred L&F.
       try {
			// Setting the look and feel before initComponents makes every component created there
			// use the platform look; if it fails the exception is swallowed and the default look
			// stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | IllegalAccessException
				| InstantiationException | UnsupportedLookAndFeelException e) {
		}


        // Must run before everything below: it creates midiPortComboBox, messCombo and every
        // segment label that the later steps fill, select or redraw.
        initComponents();

        String osName = System.getProperty ("os.name").toLowerCase ();

        // Kept globally because every send handler reads the port row from GlobMIDI.npunchout
        // rather than from the combo box.
        GlobMIDI.npunchout = npunchout;
        out("npunchout: "+npunchout);

        GlobMIDI.MACOSX = osName.startsWith("mac os x");
        // Published so that exitForm can dispose the frame through GlobMIDI.mainframe.
        GlobMIDI.mainframe=this;
        
        // JFileChooser
        GlobMIDI.mfc=new JFileChooser();
        // Two separate choosers keep their own filter and current folder: mfc for .mid saves and
        // sfc for .syx saves. The save helpers use them only when GlobMIDI.MACOSX is false.
        GlobMIDI.sfc=new JFileChooser();
        
        // Add filters
    	GlobMIDI.mfc.addChoosableFileFilter(new MidfileFilter());

    	GlobMIDI.sfc.addChoosableFileFilter(new SyxfileFilter());
    	

        // Enable the OS X application menu handlers
        registerForMacOSXEvents();

        // Packing first gives the frame its preferred size, which the centering below needs. For a
        // 1920 by 1080 screen and an 800 by 600 frame the origin is (560, 240).
        pack();

        // set window center
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize  = this.getSize();
        setLocation(new Point((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2));

        setIconImage(new ImageIcon(getClass().getResource("/ZenvaBex/32x32.png")).getImage());
        ClassLoader cldr = this.getClass().getClassLoader();
        java.net.URL imageURL = cldr.getResource("ZenvaBex/A1.png");
        new ImageIcon(imageURL);

        
        // The window becomes visible here, before the port scan, the image loading and the preset
        // loading below have run.
        setVisible(true);

        // Only output-capable ports are wanted: with forInput false, the input half of the test
        // below can never pass.
        boolean forInput = false;
        boolean forOutput = true;
    	int j=0;
    	
        // Device infos come from the CoreMIDI4J provider. GlobMIDI.Ind is sized for all of them,
        // but only its first j slots are filled, each mapping combo row j to info index i.
        GlobMIDI.aInfos = CoreMidiDeviceProvider.getMidiDeviceInfo();
        GlobMIDI.Ind = new int[GlobMIDI.aInfos.length];
        for (int i = 0; i < GlobMIDI.aInfos.length; i++) {
            try {
                // A MidiUnavailableException from getMidiDevice skips this info silently, so it
                // gets no row and no Ind entry.
                MidiDevice device = MidiSystem.getMidiDevice(GlobMIDI.aInfos[i]);
                // getMaxReceivers returns -1 for unlimited receivers and 0 for none, so any
                // nonzero value counts as an output.
                boolean bAllowsInput = (device.getMaxTransmitters() != 0);
                boolean bAllowsOutput = (device.getMaxReceivers() != 0);
                // Ports whose description starts with Software, Internal or Windows are skipped as
                // well, so they never get a row or an Ind slot.
                if ((bAllowsInput && forInput) || (bAllowsOutput && forOutput
                		&& !GlobMIDI.aInfos[i].getDescription().startsWith("Software")
                		&& !GlobMIDI.aInfos[i].getDescription().startsWith("Internal")
                		&& !GlobMIDI.aInfos[i].getDescription().startsWith("Windows"))) {
                    				// While the placeholder is still row 0, the port recorded in
                    				// Ind[j] sits at row j+1; removing the placeholder after the
                    				// loop shifts it to row j, so combo rows and Ind indices line
                    				// up.
                    				midiPortComboBox.addItem(GlobMIDI.aInfos[i].getName());
                    				GlobMIDI.Ind[j] = i;
                    				j++;
                }
            } catch (MidiUnavailableException e) {
            }
        }
    	
        
        if(GlobMIDI.aInfos.length==0){
        }
        
        // outnum is the number of listed output ports; every send handler checks that it is above
        // zero before calling sendSysExWithOpen.
        GlobMIDI.outnum=j;
        // drop the "scanning" placeholder item
        midiPortComboBox.removeItemAt(0);
        
        // With no ports, removing the placeholder leaves the list empty, so this message becomes
        // the only row, at index 0. Sends stay off because outnum is 0.
        if(GlobMIDI.outnum==0){
        	midiPortComboBox.addItem("No MIDI output devices found!");}
        
        out("itemcount: "+midiPortComboBox.getItemCount());
        
        out("npunchout: "+npunchout);
        // Selecting the row chosen by the caller fires midiPortComboBoxActionPerformed, which
        // copies it back into GlobMIDI.npunchout. The value must be -1 or a valid row;
        // setSelectedIndex throws IllegalArgumentException for anything else.
        midiPortComboBox.setSelectedIndex(npunchout); 
        out("selected index: "+midiPortComboBox.getSelectedIndex());
        
                
        
        // Packed again because the port names may make the combo box wider than the placeholder
        // did.
        pack();
        
        // load images
        GlobMIDI.sega[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A1.png"));
        GlobMIDI.sega[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B1.png"));

        GlobMIDI.segb[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A3.png"));
        GlobMIDI.segb[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B3.png"));

        GlobMIDI.segc[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A6.png"));
        GlobMIDI.segc[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B6.png"));
        
        GlobMIDI.segd[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A7.png"));
        GlobMIDI.segd[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B7.png"));
        
        GlobMIDI.sege[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A5.png"));
        GlobMIDI.sege[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B5.png"));

        // The image numbers do not follow segment order: a uses 1, f 2, b 3, g 4, e 5, c 6 and d
        // 7, matching the images placed in initComponents.
        GlobMIDI.segf[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A2.png"));
        GlobMIDI.segf[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B2.png"));

        GlobMIDI.segg[0]=new ImageIcon(getClass().getResource("/ZenvaBex/A4.png"));
        GlobMIDI.segg[1]=new ImageIcon(getClass().getResource("/ZenvaBex/B4.png"));		
		
        // tec is used by the lower separator labels and dtec by the upper ones, switched by
        // evdelim.
        GlobMIDI.tec[0]=new ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"));
        GlobMIDI.tec[1]=new ImageIcon(getClass().getResource("/ZenvaBex/Btecka.png"));

        GlobMIDI.dtec[0]=new ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"));
        GlobMIDI.dtec[1]=new ImageIcon(getClass().getResource("/ZenvaBex/Bdvojtecka.png"));
        
        // load predefined messages
        
        	GlobMIDI.ml.add(GlobMIDI.clearmess);GlobMIDI.mnl.add(GlobMIDI.clmess);
        	// Together with the append just above, these add the four built-in patterns and names
        	// in the same order as the four names preset in messCombo's model, so list index and
        	// combo row agree.
        	GlobMIDI.ml.add(GlobMIDI.startmess);GlobMIDI.mnl.add(GlobMIDI.strmess);
        	GlobMIDI.ml.add(GlobMIDI.stopmess);GlobMIDI.mnl.add(GlobMIDI.stpmess);
        	GlobMIDI.ml.add(GlobMIDI.getreadymess);GlobMIDI.mnl.add(GlobMIDI.grmess);
        // Selecting row 0 runs messComboActionPerformed, which reads GlobMIDI.ml.get(0), so the
        // lists must already be filled. It loads the first built-in pattern into the GlobMIDI
        // fields, redraws every digit and builds the first SYSEX text.
        messCombo.setSelectedIndex(0);
        
        
        // load user-defined messages
       
        
       GlobMIDI.userpres=prefs.getInt("USER_PRESETS", 0);
       // User presets are read for k from 1 to USER_PRESETS; a missing key yields a null pattern
       // or an empty name instead of an error. The combo row is taken from mnl index k+presnum-1,
       // which is the name just appended only if the lists held exactly presnum entries before the
       // loop.
       for(int k=1; k<=GlobMIDI.userpres; k++){
        		GlobMIDI.ml.add(prefs.getByteArray("USER_PRES"+k, null));
        		GlobMIDI.mnl.add(prefs.get("USER_NAME"+k, ""));
          		messCombo.addItem(GlobMIDI.mnl.get(k+GlobMIDI.presnum-1));
        	}

    }

	/**
	 * Converts the values to bytes, opens the port at combo row cbselection through GlobMIDI.Ind
	 * and GlobMIDI.aInfos, sends one SysexMessage, then closes the receiver and the device.
	 * Callers pass GlobMIDI.npunchout only after checking it is not -1 and that outnum is above
	 * zero.
	 */
	public void sendSysExWithOpen(int cbselection, int[] intMessage){

        byte[] abMessage = new byte[intMessage.length];

        
        
        // Values 128 to 255 wrap to negative bytes with the same bit pattern, so 240 becomes 0xF0
        // and 247 becomes 0xF7, the SysEx start and end bytes.
        for(int i=0;i<intMessage.length;i++) abMessage[i] = (byte) intMessage[i];
        try
        {
            MidiDevice	outputDevice = null;
            Receiver	receiver = null;
            // Ind turns the combo row into an index of aInfos, because the skipped devices leave
            // gaps between the listed ones.
            outputDevice = MidiSystem.getMidiDevice(GlobMIDI.aInfos[GlobMIDI.Ind[cbselection]]);
            if (outputDevice == null)
            {
                out("wasn't able to retrieve MidiDevice");
            }
            else {
                // The port is opened for this one message and closed again below, so no port stays
                // held between sends. If another program holds it, open throws
                // MidiUnavailableException and the error dialog appears.
                outputDevice.open();
                
            receiver = outputDevice.getReceiver();
            if (receiver == null)
            {
                out("wasn't able to retrieve Receiver");
            }
            else {
            SysexMessage sysexMessage = new SysexMessage();
            // The length passed is the whole array, including the leading 0xF0 and the trailing
            // 0xF7.
            sysexMessage.setMessage(abMessage, abMessage.length);
            // A timestamp of -1 tells the receiver that the message carries no timing, so it goes
            // out as soon as possible.
            receiver.send(sysexMessage, -1);
            receiver.close();
            }
            outputDevice.close();

        }
        }
        catch (MidiUnavailableException e)
        {
        	// getMidiDevice, open and getReceiver can all raise MidiUnavailableException; this
        	// dialog is the only failure the user sees, while an InvalidMidiDataException from
        	// setMessage is dropped without notice.
        	JOptionPane.showMessageDialog(this, "The selected MIDI port may be in use by another application!", "Error: MIDI data have not been sent", JOptionPane.ERROR_MESSAGE);
        }
        catch (InvalidMidiDataException e)
        {
            // ignored
        }



    }
	
	
	/**
	 * Prints one diagnostic line to standard output; used for start-up, port and save logging.
	 */
	public static void out(String strMessage)
	{
	System.out.println(strMessage);
	}

	/**
	 * Redraws the whole readout from GlobMIDI: all seven segments of digits 0 to 7, then every
	 * separator. Called after a preset has loaded all ten values at once; single clicks redraw
	 * only their own label.
	 */
	public void display(){
		
		evseg0();
		evseg1();
		evseg2();
		evseg3();
		evseg4();
		evseg5();
		evseg6();
		evseg7();
		evdelim();
	
	}

	/**
	 * Shows the seven bits of GlobMIDI.delim on one glyph kind and resets every label of the other
	 * kind to icon 0. With tecdtec 0 the bits go to the tec labels, otherwise to the dte labels.
	 * Example: delim 5 (binary 101) with tecdtec 0 gives tec0 and tec2 icon 1, tec1 and tec3 to
	 * tec6 icon 0, and all dte labels icon 0.
	 */
	public void evdelim(){

		if(GlobMIDI.tecdtec==0){
			
		dte0.setIcon(GlobMIDI.dtec[0]);
		dte1.setIcon(GlobMIDI.dtec[0]);
		dte2.setIcon(GlobMIDI.dtec[0]);
		dte3.setIcon(GlobMIDI.dtec[0]);
		dte4.setIcon(GlobMIDI.dtec[0]);
		dte5.setIcon(GlobMIDI.dtec[0]);
		dte6.setIcon(GlobMIDI.dtec[0]);

		// Bit k is isolated by masking with 2 to the power k and shifting right k places, giving 0
		// or 1 as the icon index; bit 3 of delim 12 gives (12 and 8) shifted by 3, which is 1.
		tec0.setIcon(GlobMIDI.tec[GlobMIDI.delim&1]);
		tec1.setIcon(GlobMIDI.tec[(GlobMIDI.delim&2)>>1]);
		tec2.setIcon(GlobMIDI.tec[(GlobMIDI.delim&4)>>2]);
		tec3.setIcon(GlobMIDI.tec[(GlobMIDI.delim&8)>>3]);
		tec4.setIcon(GlobMIDI.tec[(GlobMIDI.delim&16)>>4]);
		tec5.setIcon(GlobMIDI.tec[(GlobMIDI.delim&32)>>5]);
		tec6.setIcon(GlobMIDI.tec[(GlobMIDI.delim&64)>>6]);
		}
		else {
			
		tec0.setIcon(GlobMIDI.tec[0]);
		tec1.setIcon(GlobMIDI.tec[0]);
		tec2.setIcon(GlobMIDI.tec[0]);
		tec3.setIcon(GlobMIDI.tec[0]);
		tec4.setIcon(GlobMIDI.tec[0]);
		tec5.setIcon(GlobMIDI.tec[0]);
		tec6.setIcon(GlobMIDI.tec[0]);

		// Same bit extraction as the tec branch, applied to the dte labels; any tecdtec value
		// other than 0 ends up here.
		dte0.setIcon(GlobMIDI.dtec[GlobMIDI.delim&1]);
		dte1.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&2)>>1]);
		dte2.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&4)>>2]);
		dte3.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&8)>>3]);
		dte4.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&16)>>4]);
		dte5.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&32)>>5]);
		dte6.setIcon(GlobMIDI.dtec[(GlobMIDI.delim&64)>>6]);
		}
	}
	
	/**
	 * Redraws the seven segment labels of digit 0, the rightmost panel, from GlobMIDI.seg0; each
	 * step reads one bit of that field.
	 */
	public void evseg0(){
		evsega0();
		evsegb0();
		evsegc0();
		evsegd0();
		evsege0();
		evsegf0();
		evsegg0();
		
	}

	/**
	 * Bit 0 of seg0 picks segment a's icon. Example: seg0 5 (binary 101) gives index 1 here, index
	 * 0 for b and index 1 for c.
	 */
	public void evsega0(){
		sega0.setIcon(GlobMIDI.sega[GlobMIDI.seg0&1]);
	}

	public void evsegb0(){
		// The mask-and-shift keeps the index at 0 or 1 for any int value: seg0 2 gives (2 and 2)
		// shifted by 1, which is 1.
		segb0.setIcon(GlobMIDI.segb[(GlobMIDI.seg0&2)>>1]);
	}

	public void evsegc0(){
		segc0.setIcon(GlobMIDI.segc[(GlobMIDI.seg0&4)>>2]);
	}

	public void evsegd0(){
		segd0.setIcon(GlobMIDI.segd[(GlobMIDI.seg0&8)>>3]);
	}

	public void evsege0(){
		sege0.setIcon(GlobMIDI.sege[(GlobMIDI.seg0&16)>>4]);
	}

	public void evsegf0(){
		segf0.setIcon(GlobMIDI.segf[(GlobMIDI.seg0&32)>>5]);
	}

	/**
	 * Bit 6 (value 64) is the highest bit read; higher bits of seg0 leave the display unchanged
	 * but still go out in the SysEx bytes.
	 */
	public void evsegg0(){
		segg0.setIcon(GlobMIDI.segg[(GlobMIDI.seg0&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 1, the second panel from the right, reading GlobMIDI.seg1.
	 */
	public void evseg1(){
		evsega1();
		evsegb1();
		evsegc1();
		evsegd1();
		evsege1();
		evsegf1();
		evsegg1();
		
	}
	
	public void evsega1(){
		sega1.setIcon(GlobMIDI.sega[GlobMIDI.seg1&1]);
	}

	public void evsegb1(){
		segb1.setIcon(GlobMIDI.segb[(GlobMIDI.seg1&2)>>1]);
	}

	public void evsegc1(){
		segc1.setIcon(GlobMIDI.segc[(GlobMIDI.seg1&4)>>2]);
	}

	public void evsegd1(){
		segd1.setIcon(GlobMIDI.segd[(GlobMIDI.seg1&8)>>3]);
	}

	public void evsege1(){
		sege1.setIcon(GlobMIDI.sege[(GlobMIDI.seg1&16)>>4]);
	}

	public void evsegf1(){
		segf1.setIcon(GlobMIDI.segf[(GlobMIDI.seg1&32)>>5]);
	}

	public void evsegg1(){
		segg1.setIcon(GlobMIDI.segg[(GlobMIDI.seg1&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 2, the third panel from the right, reading GlobMIDI.seg2.
	 */
	public void evseg2(){
		evsega2();
		evsegb2();
		evsegc2();
		evsegd2();
		evsege2();
		evsegf2();
		evsegg2();
		
	}

	public void evsega2(){
		sega2.setIcon(GlobMIDI.sega[GlobMIDI.seg2&1]);
	}

	public void evsegb2(){
		segb2.setIcon(GlobMIDI.segb[(GlobMIDI.seg2&2)>>1]);
	}

	public void evsegc2(){
		segc2.setIcon(GlobMIDI.segc[(GlobMIDI.seg2&4)>>2]);
	}

	public void evsegd2(){
		segd2.setIcon(GlobMIDI.segd[(GlobMIDI.seg2&8)>>3]);
	}

	public void evsege2(){
		sege2.setIcon(GlobMIDI.sege[(GlobMIDI.seg2&16)>>4]);
	}

	public void evsegf2(){
		segf2.setIcon(GlobMIDI.segf[(GlobMIDI.seg2&32)>>5]);
	}

	public void evsegg2(){
		segg2.setIcon(GlobMIDI.segg[(GlobMIDI.seg2&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 3, reading GlobMIDI.seg3.
	 */
	public void evseg3(){
		evsega3();
		evsegb3();
		evsegc3();
		evsegd3();
		evsege3();
		evsegf3();
		evsegg3();
		
	}
	
	public void evsega3(){
		sega3.setIcon(GlobMIDI.sega[GlobMIDI.seg3&1]);
	}

	public void evsegb3(){
		segb3.setIcon(GlobMIDI.segb[(GlobMIDI.seg3&2)>>1]);
	}

	public void evsegc3(){
		segc3.setIcon(GlobMIDI.segc[(GlobMIDI.seg3&4)>>2]);
	}

	public void evsegd3(){
		segd3.setIcon(GlobMIDI.segd[(GlobMIDI.seg3&8)>>3]);
	}

	public void evsege3(){
		sege3.setIcon(GlobMIDI.sege[(GlobMIDI.seg3&16)>>4]);
	}

	public void evsegf3(){
		segf3.setIcon(GlobMIDI.segf[(GlobMIDI.seg3&32)>>5]);
	}

	public void evsegg3(){
		segg3.setIcon(GlobMIDI.segg[(GlobMIDI.seg3&64)>>6]);
	}
	/**
	 * Same as evseg0 for digit 4, reading GlobMIDI.seg4.
	 */
	public void evseg4(){
		evsega4();
		evsegb4();
		evsegc4();
		evsegd4();
		evsege4();
		evsegf4();
		evsegg4();
		
	}

	public void evsega4(){
		sega4.setIcon(GlobMIDI.sega[GlobMIDI.seg4&1]);
	}

	public void evsegb4(){
		segb4.setIcon(GlobMIDI.segb[(GlobMIDI.seg4&2)>>1]);
	}

	public void evsegc4(){
		segc4.setIcon(GlobMIDI.segc[(GlobMIDI.seg4&4)>>2]);
	}

	public void evsegd4(){
		segd4.setIcon(GlobMIDI.segd[(GlobMIDI.seg4&8)>>3]);
	}

	public void evsege4(){
		sege4.setIcon(GlobMIDI.sege[(GlobMIDI.seg4&16)>>4]);
	}

	public void evsegf4(){
		segf4.setIcon(GlobMIDI.segf[(GlobMIDI.seg4&32)>>5]);
	}

	public void evsegg4(){
		segg4.setIcon(GlobMIDI.segg[(GlobMIDI.seg4&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 5, reading GlobMIDI.seg5.
	 */
	public void evseg5(){
		evsega5();
		evsegb5();
		evsegc5();
		evsegd5();
		evsege5();
		evsegf5();
		evsegg5();
		
	}
	
	public void evsega5(){
		sega5.setIcon(GlobMIDI.sega[GlobMIDI.seg5&1]);
	}

	public void evsegb5(){
		segb5.setIcon(GlobMIDI.segb[(GlobMIDI.seg5&2)>>1]);
	}

	public void evsegc5(){
		segc5.setIcon(GlobMIDI.segc[(GlobMIDI.seg5&4)>>2]);
	}

	public void evsegd5(){
		segd5.setIcon(GlobMIDI.segd[(GlobMIDI.seg5&8)>>3]);
	}

	public void evsege5(){
		sege5.setIcon(GlobMIDI.sege[(GlobMIDI.seg5&16)>>4]);
	}

	public void evsegf5(){
		segf5.setIcon(GlobMIDI.segf[(GlobMIDI.seg5&32)>>5]);
	}

	public void evsegg5(){
		segg5.setIcon(GlobMIDI.segg[(GlobMIDI.seg5&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 6, reading GlobMIDI.seg6.
	 */
	public void evseg6(){
		evsega6();
		evsegb6();
		evsegc6();
		evsegd6();
		evsege6();
		evsegf6();
		evsegg6();
		
	}
	
	public void evsega6(){
		sega6.setIcon(GlobMIDI.sega[GlobMIDI.seg6&1]);
	}

	public void evsegb6(){
		segb6.setIcon(GlobMIDI.segb[(GlobMIDI.seg6&2)>>1]);
	}

	public void evsegc6(){
		segc6.setIcon(GlobMIDI.segc[(GlobMIDI.seg6&4)>>2]);
	}

	public void evsegd6(){
		segd6.setIcon(GlobMIDI.segd[(GlobMIDI.seg6&8)>>3]);
	}

	public void evsege6(){
		sege6.setIcon(GlobMIDI.sege[(GlobMIDI.seg6&16)>>4]);
	}

	public void evsegf6(){
		segf6.setIcon(GlobMIDI.segf[(GlobMIDI.seg6&32)>>5]);
	}

	public void evsegg6(){
		segg6.setIcon(GlobMIDI.segg[(GlobMIDI.seg6&64)>>6]);
	}

	/**
	 * Same as evseg0 for digit 7, the leftmost panel, reading GlobMIDI.seg7.
	 */
	public void evseg7(){
		evsega7();
		evsegb7();
		evsegc7();
		evsegd7();
		evsege7();
		evsegf7();
		evsegg7();
		
	}
	
	public void evsega7(){
		sega7.setIcon(GlobMIDI.sega[GlobMIDI.seg7&1]);
	}

	public void evsegb7(){
		segb7.setIcon(GlobMIDI.segb[(GlobMIDI.seg7&2)>>1]);
	}

	public void evsegc7(){
		segc7.setIcon(GlobMIDI.segc[(GlobMIDI.seg7&4)>>2]);
	}

	public void evsegd7(){
		segd7.setIcon(GlobMIDI.segd[(GlobMIDI.seg7&8)>>3]);
	}

	public void evsege7(){
		sege7.setIcon(GlobMIDI.sege[(GlobMIDI.seg7&16)>>4]);
	}

	public void evsegf7(){
		segf7.setIcon(GlobMIDI.segf[(GlobMIDI.seg7&32)>>5]);
	}

	public void evsegg7(){
		segg7.setIcon(GlobMIDI.segg[(GlobMIDI.seg7&64)>>6]);
	}

  public void ourCustomPaintingMethod(Graphics g) {
    g.drawString("Hey hey hey", 20, 20);
  }

  /**
   * Looks up quit and about by name through reflection and hands them to OSXAdapter, only when
   * GlobMIDI.MACOSX is set. Renaming either method or giving it parameters makes getDeclaredMethod
   * throw NoSuchMethodException, which is caught and printed, leaving both handlers unregistered.
   */
  public void registerForMacOSXEvents() {
          if (GlobMIDI.MACOSX) {
              try {
                  // register the quit and about handlers with the OSXAdapter
                  OSXAdapter.setQuitHandler(this, getClass().getDeclaredMethod("quit", (Class[])null));
                  OSXAdapter.setAboutHandler(this, getClass().getDeclaredMethod("about", (Class[])null));
              } catch (Exception e) {
                  System.err.println("Error while loading the OSXAdapter:");
                  e.printStackTrace();
              }
          }
      }

    /**
     * Registered as the quit handler by name, so it must keep this name and take no parameters.
     */
    public boolean quit() {
        return true;
    }

    
    
      /**
       * Registered as the about handler by name; opens a new About window owned by this frame on
       * each call.
       */
      public void about() {
	          new About(this).setVisible(true);
      }
  
  
  /** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the widget tree from the top: port row, brightness row, clock row, then jPanel4
        // with the digit readout, preset row, Display message, the two rows of MSG buttons, the
        // pattern SYSEX box, both duration sliders and the duration SYSEX box, and finally the
        // Help menu.
        mainPanel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        midiPortComboBox = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        brdButton = new javax.swing.JButton();
        bruButton = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        clksButton1 = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        seg7 = new javax.swing.JPanel();
        sega7 = new javax.swing.JLabel();
        segb7 = new javax.swing.JLabel();
        segc7 = new javax.swing.JLabel();
        segd7 = new javax.swing.JLabel();
        sege7 = new javax.swing.JLabel();
        segf7 = new javax.swing.JLabel();
        segg7 = new javax.swing.JLabel();
        del6 = new javax.swing.JPanel();
        dte6 = new javax.swing.JLabel();
        tec6 = new javax.swing.JLabel();
        seg6 = new javax.swing.JPanel();
        sega6 = new javax.swing.JLabel();
        segb6 = new javax.swing.JLabel();
        segc6 = new javax.swing.JLabel();
        segd6 = new javax.swing.JLabel();
        sege6 = new javax.swing.JLabel();
        segf6 = new javax.swing.JLabel();
        segg6 = new javax.swing.JLabel();
        del5 = new javax.swing.JPanel();
        dte5 = new javax.swing.JLabel();
        tec5 = new javax.swing.JLabel();
        seg5 = new javax.swing.JPanel();
        sega5 = new javax.swing.JLabel();
        segb5 = new javax.swing.JLabel();
        segc5 = new javax.swing.JLabel();
        segd5 = new javax.swing.JLabel();
        sege5 = new javax.swing.JLabel();
        segf5 = new javax.swing.JLabel();
        segg5 = new javax.swing.JLabel();
        del4 = new javax.swing.JPanel();
        dte4 = new javax.swing.JLabel();
        tec4 = new javax.swing.JLabel();
        seg4 = new javax.swing.JPanel();
        sega4 = new javax.swing.JLabel();
        segb4 = new javax.swing.JLabel();
        segc4 = new javax.swing.JLabel();
        segd4 = new javax.swing.JLabel();
        sege4 = new javax.swing.JLabel();
        segf4 = new javax.swing.JLabel();
        segg4 = new javax.swing.JLabel();
        del3 = new javax.swing.JPanel();
        dte3 = new javax.swing.JLabel();
        tec3 = new javax.swing.JLabel();
        seg3 = new javax.swing.JPanel();
        sega3 = new javax.swing.JLabel();
        segb3 = new javax.swing.JLabel();
        segc3 = new javax.swing.JLabel();
        segd3 = new javax.swing.JLabel();
        sege3 = new javax.swing.JLabel();
        segf3 = new javax.swing.JLabel();
        segg3 = new javax.swing.JLabel();
        del2 = new javax.swing.JPanel();
        dte2 = new javax.swing.JLabel();
        tec2 = new javax.swing.JLabel();
        seg2 = new javax.swing.JPanel();
        sega2 = new javax.swing.JLabel();
        segb2 = new javax.swing.JLabel();
        segc2 = new javax.swing.JLabel();
        segd2 = new javax.swing.JLabel();
        sege2 = new javax.swing.JLabel();
        segf2 = new javax.swing.JLabel();
        segg2 = new javax.swing.JLabel();
        del1 = new javax.swing.JPanel();
        dte1 = new javax.swing.JLabel();
        tec1 = new javax.swing.JLabel();
        seg1 = new javax.swing.JPanel();
        sega1 = new javax.swing.JLabel();
        segb1 = new javax.swing.JLabel();
        segc1 = new javax.swing.JLabel();
        segd1 = new javax.swing.JLabel();
        sege1 = new javax.swing.JLabel();
        segf1 = new javax.swing.JLabel();
        segg1 = new javax.swing.JLabel();
        del0 = new javax.swing.JPanel();
        dte0 = new javax.swing.JLabel();
        tec0 = new javax.swing.JLabel();
        seg0 = new javax.swing.JPanel();
        sega0 = new javax.swing.JLabel();
        segb0 = new javax.swing.JLabel();
        segc0 = new javax.swing.JLabel();
        segd0 = new javax.swing.JLabel();
        sege0 = new javax.swing.JLabel();
        segf0 = new javax.swing.JLabel();
        segg0 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        messCombo = new javax.swing.JComboBox<>();
        addPresButton = new javax.swing.JButton();
        delPresButton = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        dmessButton = new javax.swing.JButton();
        jPanel16 = new javax.swing.JPanel();
        messButton1 = new javax.swing.JButton();
        messButton2 = new javax.swing.JButton();
        messButton3 = new javax.swing.JButton();
        jPanel17 = new javax.swing.JPanel();
        messButton4 = new javax.swing.JButton();
        messButton5 = new javax.swing.JButton();
        messButton6 = new javax.swing.JButton();
        jPanel14 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        sysexLabel = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        sysexButton = new javax.swing.JButton();
        savesyxButton = new javax.swing.JButton();
        savemidButton = new javax.swing.JButton();
        jPanel10 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        irtSlider = new javax.swing.JSlider();
        irtTextField = new javax.swing.JTextField();
        jPanel11 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        sxtSlider = new javax.swing.JSlider();
        sxtTextField = new javax.swing.JTextField();
        jPanel15 = new javax.swing.JPanel();
        jPanel12 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        sxtxLabel = new javax.swing.JLabel();
        jPanel13 = new javax.swing.JPanel();
        sxtxButton = new javax.swing.JButton();
        savesyxtButton = new javax.swing.JButton();
        savemidtButton = new javax.swing.JButton();
        mainMenu = new javax.swing.JMenuBar();
        helppMenu = new javax.swing.JMenu();
        helpMenuItem = new javax.swing.JMenuItem();

        setTitle("Studio Display settings");
        // Closing the window disposes the frame through exitForm.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(12, 12, 12, 12));
        mainPanel.setMinimumSize(new java.awt.Dimension(297, 200));
        mainPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                mainPanelComponentResized(evt);
            }
        });
        // PAGE_AXIS stacks the rows vertically in the order they are added below.
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel1.setText("Studio Display MIDI port:");
        jPanel1.add(jLabel1);

        midiPortComboBox.setMaximumRowCount(24);
        // This placeholder is row 0 until the constructor removes it after the port scan; port
        // rows are added after it.
        midiPortComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "scanning available MIDI ports..." }));
        midiPortComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                midiPortComboBoxActionPerformed(evt);
            }
        });
        jPanel1.add(midiPortComboBox);

        mainPanel.add(jPanel1);

        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        brdButton.setText("Brightness-");
        brdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                brdButtonActionPerformed(evt);
            }
        });
        jPanel2.add(brdButton);

        bruButton.setText("Brightness+");
        bruButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bruButtonActionPerformed(evt);
            }
        });
        jPanel2.add(bruButton);

        mainPanel.add(jPanel2);

        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        clksButton1.setText("Clock sync");
        clksButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clksButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(clksButton1);

        mainPanel.add(jPanel3);

        jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.PAGE_AXIS));

        // The readout row: FlowLayout with no horizontal gap keeps digits and separator cells
        // touching, and they appear left to right in the order added, seg7 first and seg0 last.
        jPanel5.setBackground(new java.awt.Color(60, 60, 60));
        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 0, 5));

        seg7.setBackground(new java.awt.Color(60, 60, 60));
        // FlowLayout lays cells out at their preferred size, so this minimum does not set the cell
        // size.
        seg7.setMinimumSize(new java.awt.Dimension(100, 100));
        // AbsoluteLayout from the NetBeans extras library places each segment at fixed pixel
        // offsets; the same offsets repeat in every digit panel.
        seg7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Start-up icons are the index-0 images the constructor later loads into GlobMIDI, so an
        // all-zero pattern looks the same before and after the first redraw.
        sega7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega7MouseClicked(evt);
            }
        });
        // Offsets per segment, identical in all eight digits: a at (13,10) top, b (36,12) upper
        // right, c (31,38) lower right, d (5,58) bottom, e (1,38) lower left, f (7,12) upper left,
        // g (10,34) middle. Width and height -1 keep each label at its preferred size.
        seg7.add(sega7, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb7MouseClicked(evt);
            }
        });
        seg7.add(segb7, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc7MouseClicked(evt);
            }
        });
        seg7.add(segc7, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd7MouseClicked(evt);
            }
        });
        seg7.add(segd7, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege7MouseClicked(evt);
            }
        });
        seg7.add(sege7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf7MouseClicked(evt);
            }
        });
        seg7.add(segf7, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg7.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg7MouseClicked(evt);
            }
        });
        seg7.add(segg7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg7);

        del6.setBackground(new java.awt.Color(60, 60, 60));
        del6.setMinimumSize(new java.awt.Dimension(100, 100));
        del6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte6MouseClicked(evt);
            }
        });
        // In each separator cell the dte label sits higher, at (1,26), and the tec label lower, at
        // (0,58), the height of segment d.
        del6.add(dte6, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec6MouseClicked(evt);
            }
        });
        del6.add(tec6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del6);

        seg6.setBackground(new java.awt.Color(60, 60, 60));
        seg6.setMinimumSize(new java.awt.Dimension(100, 100));
        seg6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega6MouseClicked(evt);
            }
        });
        seg6.add(sega6, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb6MouseClicked(evt);
            }
        });
        seg6.add(segb6, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc6MouseClicked(evt);
            }
        });
        seg6.add(segc6, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd6MouseClicked(evt);
            }
        });
        seg6.add(segd6, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege6MouseClicked(evt);
            }
        });
        seg6.add(sege6, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf6MouseClicked(evt);
            }
        });
        seg6.add(segf6, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg6.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg6MouseClicked(evt);
            }
        });
        seg6.add(segg6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg6);

        del5.setBackground(new java.awt.Color(60, 60, 60));
        del5.setMinimumSize(new java.awt.Dimension(100, 100));
        del5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte5MouseClicked(evt);
            }
        });
        del5.add(dte5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec5MouseClicked(evt);
            }
        });
        del5.add(tec5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del5);

        seg5.setBackground(new java.awt.Color(60, 60, 60));
        seg5.setMinimumSize(new java.awt.Dimension(100, 100));
        seg5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega5MouseClicked(evt);
            }
        });
        seg5.add(sega5, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb5MouseClicked(evt);
            }
        });
        seg5.add(segb5, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc5MouseClicked(evt);
            }
        });
        seg5.add(segc5, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd5MouseClicked(evt);
            }
        });
        seg5.add(segd5, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege5MouseClicked(evt);
            }
        });
        seg5.add(sege5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf5MouseClicked(evt);
            }
        });
        seg5.add(segf5, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg5.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg5MouseClicked(evt);
            }
        });
        seg5.add(segg5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg5);

        del4.setBackground(new java.awt.Color(60, 60, 60));
        del4.setMinimumSize(new java.awt.Dimension(100, 100));
        del4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte4MouseClicked(evt);
            }
        });
        del4.add(dte4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec4MouseClicked(evt);
            }
        });
        del4.add(tec4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del4);

        seg4.setBackground(new java.awt.Color(60, 60, 60));
        seg4.setMinimumSize(new java.awt.Dimension(100, 100));
        seg4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega4MouseClicked(evt);
            }
        });
        seg4.add(sega4, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb4MouseClicked(evt);
            }
        });
        seg4.add(segb4, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc4MouseClicked(evt);
            }
        });
        seg4.add(segc4, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd4MouseClicked(evt);
            }
        });
        seg4.add(segd4, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege4MouseClicked(evt);
            }
        });
        seg4.add(sege4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf4MouseClicked(evt);
            }
        });
        seg4.add(segf4, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg4.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg4MouseClicked(evt);
            }
        });
        seg4.add(segg4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg4);

        del3.setBackground(new java.awt.Color(60, 60, 60));
        del3.setMinimumSize(new java.awt.Dimension(100, 100));
        del3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte3MouseClicked(evt);
            }
        });
        del3.add(dte3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec3MouseClicked(evt);
            }
        });
        del3.add(tec3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del3);

        seg3.setBackground(new java.awt.Color(60, 60, 60));
        seg3.setMinimumSize(new java.awt.Dimension(100, 100));
        seg3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega3MouseClicked(evt);
            }
        });
        seg3.add(sega3, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb3MouseClicked(evt);
            }
        });
        seg3.add(segb3, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc3MouseClicked(evt);
            }
        });
        seg3.add(segc3, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd3MouseClicked(evt);
            }
        });
        seg3.add(segd3, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege3MouseClicked(evt);
            }
        });
        seg3.add(sege3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf3MouseClicked(evt);
            }
        });
        seg3.add(segf3, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg3.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg3MouseClicked(evt);
            }
        });
        seg3.add(segg3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg3);

        del2.setBackground(new java.awt.Color(60, 60, 60));
        del2.setMinimumSize(new java.awt.Dimension(100, 100));
        del2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte2MouseClicked(evt);
            }
        });
        del2.add(dte2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec2MouseClicked(evt);
            }
        });
        del2.add(tec2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del2);

        seg2.setBackground(new java.awt.Color(60, 60, 60));
        seg2.setMinimumSize(new java.awt.Dimension(100, 100));
        seg2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega2MouseClicked(evt);
            }
        });
        seg2.add(sega2, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb2MouseClicked(evt);
            }
        });
        seg2.add(segb2, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc2MouseClicked(evt);
            }
        });
        seg2.add(segc2, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd2MouseClicked(evt);
            }
        });
        seg2.add(segd2, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege2MouseClicked(evt);
            }
        });
        seg2.add(sege2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf2MouseClicked(evt);
            }
        });
        seg2.add(segf2, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg2.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg2MouseClicked(evt);
            }
        });
        seg2.add(segg2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg2);

        del1.setBackground(new java.awt.Color(60, 60, 60));
        del1.setMinimumSize(new java.awt.Dimension(100, 100));
        del1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte1MouseClicked(evt);
            }
        });
        del1.add(dte1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec1MouseClicked(evt);
            }
        });
        del1.add(tec1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del1);

        seg1.setBackground(new java.awt.Color(60, 60, 60));
        seg1.setMinimumSize(new java.awt.Dimension(100, 100));
        seg1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega1MouseClicked(evt);
            }
        });
        seg1.add(sega1, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb1MouseClicked(evt);
            }
        });
        seg1.add(segb1, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc1MouseClicked(evt);
            }
        });
        seg1.add(segc1, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd1MouseClicked(evt);
            }
        });
        seg1.add(segd1, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege1MouseClicked(evt);
            }
        });
        seg1.add(sege1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf1MouseClicked(evt);
            }
        });
        seg1.add(segf1, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg1.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg1MouseClicked(evt);
            }
        });
        seg1.add(segg1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        jPanel5.add(seg1);

        del0.setBackground(new java.awt.Color(60, 60, 60));
        del0.setMinimumSize(new java.awt.Dimension(100, 100));
        del0.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dte0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/dvojtecka.png"))); // NOI18N
        dte0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        dte0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dte0MouseClicked(evt);
            }
        });
        del0.add(dte0, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 26, -1, -1));

        tec0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/tecka.png"))); // NOI18N
        tec0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        tec0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tec0MouseClicked(evt);
            }
        });
        del0.add(tec0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 58, -1, -1));

        jPanel5.add(del0);

        seg0.setBackground(new java.awt.Color(60, 60, 60));
        seg0.setMinimumSize(new java.awt.Dimension(100, 100));
        seg0.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sega0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A1.png"))); // NOI18N
        sega0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sega0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sega0MouseClicked(evt);
            }
        });
        seg0.add(sega0, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 10, -1, -1));

        segb0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A3.png"))); // NOI18N
        segb0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segb0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segb0MouseClicked(evt);
            }
        });
        seg0.add(segb0, new org.netbeans.lib.awtextra.AbsoluteConstraints(36, 12, -1, -1));

        segc0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A6.png"))); // NOI18N
        segc0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segc0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segc0MouseClicked(evt);
            }
        });
        seg0.add(segc0, new org.netbeans.lib.awtextra.AbsoluteConstraints(31, 38, -1, -1));

        segd0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A7.png"))); // NOI18N
        segd0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segd0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segd0MouseClicked(evt);
            }
        });
        seg0.add(segd0, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 58, -1, -1));

        sege0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A5.png"))); // NOI18N
        sege0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        sege0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sege0MouseClicked(evt);
            }
        });
        seg0.add(sege0, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 38, -1, -1));

        segf0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A2.png"))); // NOI18N
        segf0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segf0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segf0MouseClicked(evt);
            }
        });
        seg0.add(segf0, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 12, -1, -1));

        segg0.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ZenvaBex/A4.png"))); // NOI18N
        segg0.setCursor(new java.awt.Cursor(java.awt.Cursor.CROSSHAIR_CURSOR));
        segg0.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                segg0MouseClicked(evt);
            }
        });
        seg0.add(segg0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, -1, -1));

        // seg0 is added last, so it is the rightmost digit and the one changed by the seg0
        // handlers.
        jPanel5.add(seg0);

        jPanel4.add(jPanel5);

        jLabel2.setText("Message presets:");
        jPanel6.add(jLabel2);

        messCombo.setEditable(true);
        // These four names must stay in the same order as the four built-in patterns appended to
        // GlobMIDI.ml in the constructor, because row i is read back as ml.get(i). The model is
        // set before the listener is attached, so no selection event fires here.
        messCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Empty", "StArt", "StoP", "GEt.rEAdy" }));
        messCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messComboActionPerformed(evt);
            }
        });
        jPanel6.add(messCombo);

        addPresButton.setText("Add preset");
        addPresButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addPresButtonActionPerformed(evt);
            }
        });
        jPanel6.add(addPresButton);

        delPresButton.setText("Delete preset");
        // Delete starts disabled; messComboActionPerformed enables it only while a user preset row
        // is selected.
        delPresButton.setEnabled(false);
        delPresButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                delPresButtonActionPerformed(evt);
            }
        });
        jPanel6.add(delPresButton);

        jPanel4.add(jPanel6);

        dmessButton.setText("Display message");
        dmessButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dmessButtonActionPerformed(evt);
            }
        });
        jPanel7.add(dmessButton);

        jPanel4.add(jPanel7);

        messButton1.setText("Set MSG1 for IR");
        messButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton1ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton1);

        messButton2.setText("Set MSG2 for IR");
        messButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton2ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton2);

        messButton3.setText("Set MSG3 for IR");
        messButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton3ActionPerformed(evt);
            }
        });
        jPanel16.add(messButton3);

        jPanel4.add(jPanel16);

        messButton4.setText("Set MSG4 for IR");
        messButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton4ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton4);

        messButton5.setText("Set MSG5 for IR");
        messButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton5ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton5);

        messButton6.setText("Set MSG6 for IR");
        messButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messButton6ActionPerformed(evt);
            }
        });
        jPanel17.add(messButton6);

        jPanel4.add(jPanel17);

        // This box groups the pattern SYSEX text with its copy and save buttons; jPanel15 further
        // down does the same for the duration message.
        jPanel14.setBorder(javax.swing.BorderFactory.createTitledBorder("To display the current message directly from a MIDI track"));
        jPanel14.setLayout(new javax.swing.BoxLayout(jPanel14, javax.swing.BoxLayout.Y_AXIS));

        jLabel3.setText("SYSEX:");
        jLabel3.setToolTipText("for use on timeline");
        jPanel8.add(jLabel3);

        sysexLabel.setToolTipText("for use on timeline");
        jPanel8.add(sysexLabel);

        jPanel14.add(jPanel8);

        sysexButton.setText("Copy SYSEX to clipboard");
        sysexButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sysexButtonActionPerformed(evt);
            }
        });
        jPanel9.add(sysexButton);

        savesyxButton.setText("Save to SYSEX file");
        savesyxButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savesyxButtonActionPerformed(evt);
            }
        });
        jPanel9.add(savesyxButton);

        savemidButton.setText("Save to MIDI file");
        savemidButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savemidButtonActionPerformed(evt);
            }
        });
        jPanel9.add(savemidButton);

        jPanel14.add(jPanel9);

        jPanel4.add(jPanel14);

        jPanel14.getAccessibleContext().setAccessibleName("Display the current message from a MIDI track");

        jPanel10.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jLabel4.setText("Message duration for IR:");
        jLabel4.setMaximumSize(new java.awt.Dimension(132, 14));
        jLabel4.setMinimumSize(new java.awt.Dimension(132, 14));
        jPanel10.add(jLabel4);

        // The range 1 to 127 keeps the value inside one SysEx data byte. setValue runs before the
        // listener is attached, so nothing is sent at start-up and the text field stays blank
        // until the first change.
        irtSlider.setMajorTickSpacing(8);
        irtSlider.setMaximum(127);
        irtSlider.setMinimum(1);
        irtSlider.setValue(10);
        irtSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                irtSliderStateChanged(evt);
            }
        });
        jPanel10.add(irtSlider);

        irtTextField.setColumns(4);
        irtTextField.setEditable(false);
        irtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        irtTextField.setText("          ");
        jPanel10.add(irtTextField);

        jPanel4.add(jPanel10);

        jPanel11.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        jLabel5.setText("Message duration for MIDI:");
        jPanel11.add(jLabel5);

        sxtSlider.setMaximum(127);
        sxtSlider.setMinimum(1);
        // As with irtSlider, the value is set before the listener exists, so sxtTextField and
        // sxtxLabel stay empty until the first change.
        sxtSlider.setValue(10);
        sxtSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sxtSliderStateChanged(evt);
            }
        });
        jPanel11.add(sxtSlider);

        sxtTextField.setColumns(4);
        sxtTextField.setEditable(false);
        sxtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        sxtTextField.setText("          ");
        jPanel11.add(sxtTextField);

        jPanel4.add(jPanel11);

        jPanel15.setBorder(javax.swing.BorderFactory.createTitledBorder("To set the message duration directly from a MIDI track"));
        jPanel15.setLayout(new javax.swing.BoxLayout(jPanel15, javax.swing.BoxLayout.Y_AXIS));

        jLabel6.setText("SYSEX:");
        jLabel6.setToolTipText("for use on timeline");
        jPanel12.add(jLabel6);

        sxtxLabel.setToolTipText("for use on timeline");
        jPanel12.add(sxtxLabel);

        jPanel15.add(jPanel12);

        sxtxButton.setText("Copy SYSEX to clipboard");
        sxtxButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sxtxButtonActionPerformed(evt);
            }
        });
        jPanel13.add(sxtxButton);

        savesyxtButton.setText("Save to SYSEX file");
        savesyxtButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savesyxtButtonActionPerformed(evt);
            }
        });
        jPanel13.add(savesyxtButton);

        savemidtButton.setText("Save to MIDI file");
        savemidtButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savemidtButtonActionPerformed(evt);
            }
        });
        jPanel13.add(savemidtButton);

        jPanel15.add(jPanel13);

        jPanel4.add(jPanel15);

        mainPanel.add(jPanel4);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        mainMenu.setBorderPainted(false);

        helppMenu.setText("Help ");

        helpMenuItem.setText("Instructions...");
        helpMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpMenuItemActionPerformed(evt);
            }
        });
        helppMenu.add(helpMenuItem);

        mainMenu.add(helppMenu);

        // With apple.laf.useScreenMenuBar set in main, this bar appears in the macOS screen menu
        // bar rather than inside the window.
        setJMenuBar(mainMenu);
    }

	/**
	 * Disposes the frame published in GlobMIDI.mainframe, which the constructor set to this
	 * instance.
	 */
	private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
	out("exitForm action called");	
	GlobMIDI.mainframe.dispose();
	}//GEN-LAST:event_exitForm

	private void mainPanelComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_mainPanelComponentResized
	}//GEN-LAST:event_mainPanelComponentResized

	/**
	 * Sends a fixed 11-byte SysEx that differs from bruButton's message only in byte 9: 126 here,
	 * 127 there.
	 */
	private void brdButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_brdButtonActionPerformed
	// The port is npunchout, the row chosen in the port list. A value of -1 means no port, and
	// nothing is sent.
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
     // outnum 0 means the list holds only the no-devices row, so nothing is sent.
     if (GlobMIDI.outnum>0){
        int[] intMessage={240,126,0,7,2,1,0,2,2,126,247};
        sendSysExWithOpen(cbselection,intMessage);
     }
	}//GEN-LAST:event_brdButtonActionPerformed

	/**
	 * Same as brdButtonActionPerformed with 127 in byte 9.
	 */
	private void bruButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bruButtonActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
     if (GlobMIDI.outnum>0){
  		int[] intMessage={240,126,0,7,2,1,0,2,2,127,247};
        sendSysExWithOpen(cbselection,intMessage);
     }
	}//GEN-LAST:event_bruButtonActionPerformed

	/**
	 * Sends the current local time as three data bytes after command byte 7: hour 0 to 23 at index
	 * 9, minute at 10, second at 11. At 14:05:09 the message ends 7, 14, 5, 9, 247, in hex 07 0E
	 * 05 09 F7.
	 */
	private void clksButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clksButton1ActionPerformed
	int cbselection=GlobMIDI.npunchout;
	if (cbselection==-1) return;
     if (GlobMIDI.outnum>0){
    int[] intMessage={240,126,0,7,2,1,0,2,7,00,00,00,247};
    Date date = new Date(); // this object contains the current date value
    // The one-letter patterns give unpadded numbers in the default time zone, which
    // Integer.valueOf parses directly; all three come from the same Date, so they describe one
    // instant.
    DateFormat hFormat = new SimpleDateFormat("H");
    DateFormat mFormat = new SimpleDateFormat("m");
    DateFormat sFormat = new SimpleDateFormat("s");
    intMessage[11]=Integer.valueOf(sFormat.format(date));
    intMessage[10]=Integer.valueOf(mFormat.format(date));
    intMessage[9]=Integer.valueOf(hFormat.format(date));

    sendSysExWithOpen(cbselection,intMessage);
     }
	}//GEN-LAST:event_clksButton1ActionPerformed

	/**
	 * Each segment handler flips one bit of its digit field with XOR, redraws only that label,
	 * then clears the preset selection. Clearing runs messComboActionPerformed with index -1,
	 * which re-enables Add preset, makes the combo editable and rebuilds the SYSEX text from the
	 * edited pattern. Example: seg0 5 XOR 1 gives 4, so segment a goes back to icon 0.
	 */
	private void sega0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega0MouseClicked
		GlobMIDI.seg0^=1;
		evsega0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega0MouseClicked

	/**
	 * Bit 5 (value 32) is segment f; the handlers are not in a-to-g order, but each flips only its
	 * own bit.
	 */
	private void segf0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf0MouseClicked
		GlobMIDI.seg0^=32;
		evsegf0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf0MouseClicked

	private void segb0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb0MouseClicked
		GlobMIDI.seg0^=2;
		evsegb0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb0MouseClicked

	private void segg0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg0MouseClicked
		GlobMIDI.seg0^=64;
		evsegg0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg0MouseClicked

	private void sege0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege0MouseClicked
		GlobMIDI.seg0^=16;
		evsege0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege0MouseClicked

	private void segc0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc0MouseClicked
		GlobMIDI.seg0^=4;
		evsegc0();
        messCombo.setSelectedIndex(-1);

	}//GEN-LAST:event_segc0MouseClicked

	private void segd0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd0MouseClicked
		GlobMIDI.seg0^=8;
		evsegd0();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd0MouseClicked

	/**
	 * Both separator kinds share one mask. A dte click toggles the bit only if the mask is empty
	 * or dte mode is already active; otherwise it only switches mode, moving every set separator
	 * from the tec glyphs to the dte glyphs. Example: delim 4 in tec mode, clicking dte0 leaves
	 * delim 4 and now shows dte2 instead of tec2.
	 */
	private void dte0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte0MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=1;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte0MouseClicked

	/**
	 * Mirror of dte0MouseClicked: toggles bit 0 only when the mask is empty or tec mode is already
	 * active, then forces tec mode.
	 */
	private void tec0MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec0MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=1;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec0MouseClicked

	/**
	 * Digit 1 handlers follow the digit 0 scheme on GlobMIDI.seg1, with a as 1 through g as 64.
	 */
	private void sega1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega1MouseClicked
		GlobMIDI.seg1^=1;
		evsega1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega1MouseClicked

	private void segb1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb1MouseClicked
		GlobMIDI.seg1^=2;
		evsegb1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb1MouseClicked

	private void segc1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc1MouseClicked
		GlobMIDI.seg1^=4;
		evsegc1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc1MouseClicked

	private void segd1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd1MouseClicked
		GlobMIDI.seg1^=8;
		evsegd1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd1MouseClicked

	private void sege1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege1MouseClicked
		GlobMIDI.seg1^=16;
		evsege1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege1MouseClicked

	private void segf1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf1MouseClicked
		GlobMIDI.seg1^=32;
		evsegf1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf1MouseClicked

	private void segg1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg1MouseClicked
		GlobMIDI.seg1^=64;
		evsegg1();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg1MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 1 (value 2) of the shared mask.
	 */
	private void dte1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte1MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=2;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte1MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 1 (value 2).
	 */
	private void tec1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec1MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=2;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec1MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 2 (value 4).
	 */
	private void dte2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte2MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=4;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte2MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 2 (value 4).
	 */
	private void tec2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec2MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=4;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec2MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 3 (value 8).
	 */
	private void dte3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte3MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=8;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte3MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 3 (value 8).
	 */
	private void tec3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec3MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=8;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec3MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 4 (value 16).
	 */
	private void dte4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte4MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=16;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte4MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 4 (value 16).
	 */
	private void tec4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec4MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=16;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec4MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 5 (value 32).
	 */
	private void dte5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte5MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=32;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte5MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 5 (value 32).
	 */
	private void tec5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec5MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=32;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec5MouseClicked

	/**
	 * Same rule as dte0MouseClicked, on bit 6 (value 64), the leftmost separator cell.
	 */
	private void dte6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dte6MouseClicked
		if(GlobMIDI.delim==0||GlobMIDI.tecdtec==1) GlobMIDI.delim^=64;
		GlobMIDI.tecdtec=1;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_dte6MouseClicked

	/**
	 * Same rule as tec0MouseClicked, on bit 6 (value 64).
	 */
	private void tec6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tec6MouseClicked
		if (GlobMIDI.delim==0||GlobMIDI.tecdtec==0) GlobMIDI.delim^=64;
		GlobMIDI.tecdtec=0;
		evdelim();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_tec6MouseClicked

	/**
	 * Digit 2 handlers follow the digit 0 scheme on GlobMIDI.seg2.
	 */
	private void sega2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega2MouseClicked
		GlobMIDI.seg2^=1;
		evsega2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega2MouseClicked

	private void segb2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb2MouseClicked
		GlobMIDI.seg2^=2;
		evsegb2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb2MouseClicked

	private void segc2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc2MouseClicked
		GlobMIDI.seg2^=4;
		evsegc2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc2MouseClicked

	private void segd2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd2MouseClicked
		GlobMIDI.seg2^=8;
		evsegd2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd2MouseClicked

	private void sege2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege2MouseClicked
		GlobMIDI.seg2^=16;
		evsege2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege2MouseClicked

	private void segf2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf2MouseClicked
		GlobMIDI.seg2^=32;
		evsegf2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf2MouseClicked

	private void segg2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg2MouseClicked
		GlobMIDI.seg2^=64;
		evsegg2();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg2MouseClicked

	/**
	 * Digit 3 handlers follow the digit 0 scheme on GlobMIDI.seg3.
	 */
	private void sega3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega3MouseClicked
		GlobMIDI.seg3^=1;
		evsega3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega3MouseClicked

	private void segb3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb3MouseClicked
		GlobMIDI.seg3^=2;
		evsegb3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb3MouseClicked

	private void segc3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc3MouseClicked
		GlobMIDI.seg3^=4;
		evsegc3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc3MouseClicked

	private void segd3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd3MouseClicked
		GlobMIDI.seg3^=8;
		evsegd3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd3MouseClicked

	private void sege3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege3MouseClicked
		GlobMIDI.seg3^=16;
		evsege3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege3MouseClicked

	private void segf3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf3MouseClicked
		GlobMIDI.seg3^=32;
		evsegf3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf3MouseClicked

	private void segg3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg3MouseClicked
		GlobMIDI.seg3^=64;
		evsegg3();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg3MouseClicked

	/**
	 * Digit 4 handlers follow the digit 0 scheme on GlobMIDI.seg4.
	 */
	private void sega4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega4MouseClicked
		GlobMIDI.seg4^=1;
		evsega4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega4MouseClicked

	private void segb4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb4MouseClicked
		GlobMIDI.seg4^=2;
		evsegb4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb4MouseClicked

	private void segc4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc4MouseClicked
		GlobMIDI.seg4^=4;
		evsegc4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc4MouseClicked

	private void segd4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd4MouseClicked
		GlobMIDI.seg4^=8;
		evsegd4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd4MouseClicked

	private void sege4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege4MouseClicked
		GlobMIDI.seg4^=16;
		evsege4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege4MouseClicked

	private void segf4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf4MouseClicked
		GlobMIDI.seg4^=32;
		evsegf4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf4MouseClicked

	private void segg4MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg4MouseClicked
		GlobMIDI.seg4^=64;
		evsegg4();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg4MouseClicked

	/**
	 * Digit 5 handlers follow the digit 0 scheme on GlobMIDI.seg5.
	 */
	private void sega5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega5MouseClicked
		GlobMIDI.seg5^=1;
		evsega5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega5MouseClicked

	private void segb5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb5MouseClicked
		GlobMIDI.seg5^=2;
		evsegb5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb5MouseClicked

	private void segc5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc5MouseClicked
		GlobMIDI.seg5^=4;
		evsegc5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc5MouseClicked

	private void segd5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd5MouseClicked
		GlobMIDI.seg5^=8;
		evsegd5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd5MouseClicked

	private void sege5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege5MouseClicked
		GlobMIDI.seg5^=16;
		evsege5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege5MouseClicked

	private void segf5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf5MouseClicked
		GlobMIDI.seg5^=32;
		evsegf5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf5MouseClicked

	private void segg5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg5MouseClicked
		GlobMIDI.seg5^=64;
		evsegg5();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg5MouseClicked

	/**
	 * Digit 6 handlers follow the digit 0 scheme on GlobMIDI.seg6.
	 */
	private void sega6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega6MouseClicked
		GlobMIDI.seg6^=1;
		evsega6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega6MouseClicked

	private void segb6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb6MouseClicked
		GlobMIDI.seg6^=2;
		evsegb6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb6MouseClicked

	private void segc6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc6MouseClicked
		GlobMIDI.seg6^=4;
		evsegc6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc6MouseClicked

	private void segd6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd6MouseClicked
		GlobMIDI.seg6^=8;
		evsegd6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd6MouseClicked

	private void sege6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege6MouseClicked
		GlobMIDI.seg6^=16;
		evsege6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege6MouseClicked

	private void segf6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf6MouseClicked
		GlobMIDI.seg6^=32;
		evsegf6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf6MouseClicked

	private void segg6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg6MouseClicked
		GlobMIDI.seg6^=64;
		evsegg6();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg6MouseClicked

	/**
	 * Digit 7 handlers follow the digit 0 scheme on GlobMIDI.seg7, the leftmost digit.
	 */
	private void sega7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sega7MouseClicked
		GlobMIDI.seg7^=1;
		evsega7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sega7MouseClicked

	private void segb7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segb7MouseClicked
		GlobMIDI.seg7^=2;
		evsegb7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segb7MouseClicked

	private void segc7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segc7MouseClicked
		GlobMIDI.seg7^=4;
		evsegc7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segc7MouseClicked

	private void segd7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segd7MouseClicked
		GlobMIDI.seg7^=8;
		evsegd7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segd7MouseClicked

	private void sege7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sege7MouseClicked
		GlobMIDI.seg7^=16;
		evsege7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_sege7MouseClicked

	private void segf7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segf7MouseClicked
		GlobMIDI.seg7^=32;
		evsegf7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segf7MouseClicked

	private void segg7MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_segg7MouseClicked
		GlobMIDI.seg7^=64;
		evsegg7();
        messCombo.setSelectedIndex(-1);
	}//GEN-LAST:event_segg7MouseClicked

	/**
	 * Runs on every selection change, including the -1 set by segment clicks and text typed into
	 * the editable box. An index of 0 or more loads that preset's ten bytes into the GlobMIDI
	 * fields and redraws; -1 keeps the current pattern. Either way it rebuilds the 20-byte
	 * command-22 SysEx and its hex text.
	 */
	private void messComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messComboActionPerformed
		int i=messCombo.getSelectedIndex(); 
	    
       	// Rows at presnum and above are user presets, the only ones Delete may remove.
       	if(i>GlobMIDI.presnum-1)delPresButton.setEnabled(true); else delPresButton.setEnabled(false);
       if (i>=0) {

     	    // Layout shared with addPresButtonActionPerformed: bytes 0 to 7 are digits 0 to 7,
     	    // byte 8 the separator mask and byte 9 the separator kind. Bytes are sign-extended
     	    // into the int fields, so stored values 0 to 127 come back unchanged.
     	    byte[] mess=GlobMIDI.ml.get(i);
     	    GlobMIDI.seg0=mess[0];
       	    GlobMIDI.seg1=mess[1];
       	    GlobMIDI.seg2=mess[2];
       	    GlobMIDI.seg3=mess[3];
       	    GlobMIDI.seg4=mess[4];
       	    GlobMIDI.seg5=mess[5];
       	    GlobMIDI.seg6=mess[6];
       	    GlobMIDI.seg7=mess[7];
       	    GlobMIDI.delim=mess[8];
       	    GlobMIDI.tecdtec=mess[9];
    		display();
    		// A loaded preset cannot be added again until the pattern is edited, which sets the
    		// index back to -1.
    		addPresButton.setEnabled(false);
    		messCombo.setEditable(false);
		}
		else {
    		addPresButton.setEnabled(true);
        	messCombo.setEditable(true);
		}	
    	
      // Positions 9 to 16 carry seg0 to seg7, 17 the separator mask, 18 the separator kind, and
      // 247 ends the message; command byte 22 appears as 16 in the hex text.
      int[] intMessage={240,126,0,7,2,1,0,2,22,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
      int l=intMessage.length;
      
      String sysextext;
      sysextext=toHexString(intMessage[0]);
      // With every field 0 the text becomes F0 7E 00 07 02 01 00 02 16 00 00 00 00 00 00 00 00 00
      // 00 F7.
      for(int j=1;j<l;j++) sysextext+=" "+toHexString(intMessage[j]);
      
      // sysexButton copies this stored string, so the clipboard always gets the text shown in
      // sysexLabel.
      GlobMIDI.sysext=sysextext;
      sysexLabel.setText(sysextext);
       
	}//GEN-LAST:event_messComboActionPerformed
	
	
	// translation of java integer to its hexadecimal value
    public static String toHexString(int block) {
        // Only the low eight bits are used, always as two uppercase digits: 22 gives 16, 240 gives
        // F0, 5 gives 05, -1 gives FF, and 256 gives 00.
        StringBuffer buf = new StringBuffer();
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        int high = 0;
        
        int low = 0;
            // high is bits 4 to 7 and low bits 0 to 3, each an index into hexChars; for 247, high
            // 15 and low 7 give F7.
            high = (block & 0xf0) >> 4;
            low = block & 0x0f;
            buf.append(hexChars[high]);
            buf.append(hexChars[low]);
        return buf.toString();
    }
	
    /**
     * Places the string on the system clipboard with this frame as owner, which is why
     * lostOwnership exists.
     */
    public void setClipboardContents( String aString ){
        StringSelection stringSelection = new StringSelection( aString );
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents( stringSelection, this );
      }
	

        
        /**
         * Called when another program replaces the clipboard contents; nothing is held, so no
         * action is needed.
         */
        public void lostOwnership( Clipboard aClipboard, Transferable aContents ){
        }

	/**
	 * Sends the current pattern in the same 20-byte layout as Display message but with command
	 * byte 6. messButton2 to messButton6 differ only in that byte: 38, 54, 70, 86 and 102, in hex
	 * 26, 36, 46, 56 and 66.
	 */
	private void messButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton1ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,6,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }
	}//GEN-LAST:event_messButton1ActionPerformed

	/**
	 * Copies the selected row; -1, when nothing is selected, makes every send handler return
	 * early.
	 */
	private void midiPortComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_midiPortComboBoxActionPerformed
	GlobMIDI.npunchout=midiPortComboBox.getSelectedIndex();
	}//GEN-LAST:event_midiPortComboBoxActionPerformed

	/**
	 * Saves the current pattern under the text typed into the editable combo. The name is rejected
	 * when null or equal, case-sensitively, to any existing preset name; otherwise it goes to
	 * GlobMIDI.mnl, its ten bytes to GlobMIDI.ml, a row to the combo and the same data to prefs as
	 * the next user preset.
	 */
	private void addPresButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addPresButtonActionPerformed
		String newPreset=(String)messCombo.getSelectedItem();
		int found=0;
		if(newPreset==null)found=1;
		for (String s : GlobMIDI.mnl) {
        		if(s.equals(newPreset))found=1;
			}
		if(found==1){
			JOptionPane.showMessageDialog(this, "The preset name is not set or already used!", "Preset name error", JOptionPane.ERROR_MESSAGE);
			}
		else{
			GlobMIDI.mnl.add(newPreset);
			// Same ten-byte layout that messComboActionPerformed reads back; each cast keeps the
			// low eight bits of its field.
			byte [] mess=new byte[10];
    	    mess[0]=(byte)GlobMIDI.seg0; mess[1]=(byte)GlobMIDI.seg1; mess[2]=(byte)GlobMIDI.seg2; mess[3]=(byte)GlobMIDI.seg3; mess[4]=(byte)GlobMIDI.seg4;
    	    mess[5]=(byte)GlobMIDI.seg5; mess[6]=(byte)GlobMIDI.seg6; mess[7]=(byte)GlobMIDI.seg7; mess[8]=(byte)GlobMIDI.delim; mess[9]=(byte)GlobMIDI.tecdtec;
			GlobMIDI.ml.add(mess);
     		messCombo.addItem(newPreset);
     		// Selecting row 0 and then the new last row runs the combo handler twice; the second
     		// run reloads the pattern just saved, enables Delete and disables Add, so the display
     		// ends unchanged.
     		messCombo.setSelectedIndex(0);
     		messCombo.setSelectedIndex(messCombo.getItemCount()-1);
	    	
			// save preferences
    	
     		GlobMIDI.userpres=GlobMIDI.userpres+1;
    		prefs.putInt("USER_PRESETS", GlobMIDI.userpres);
    		prefs.put("USER_NAME"+GlobMIDI.userpres, newPreset);
    		prefs.putByteArray("USER_PRES"+GlobMIDI.userpres, mess);
    	}
	}//GEN-LAST:event_addPresButtonActionPerformed

	/**
	 * Deletes the selected user preset from both lists, the combo and prefs, then renumbers the
	 * later preference keys so they stay 1-based with no gaps. Rows below presnum are never
	 * removed.
	 */
	private void delPresButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_delPresButtonActionPerformed
		int i=messCombo.getSelectedIndex();
        System.out.println("selected:"+i);
		if(i>GlobMIDI.presnum-1){ 	  
		GlobMIDI.ml.remove(i);
       	GlobMIDI.mnl.remove(i);
		messCombo.removeItemAt(i);
       	// Selecting row 0 afterwards loads the first built-in pattern and disables Delete again.
       	messCombo.setSelectedIndex(0);
   		
       	// User preset k sits at row presnum+k-1, so this maps the row back to k: the third user
       	// preset, at row presnum+2, gives j 3.
       	int j=i-(GlobMIDI.presnum-1);
  		prefs.remove("USER_NAME"+j);
  		prefs.remove("USER_PRES"+j);
  		
  		// shift the following user presets down by one
  		for(int k=j;k<GlobMIDI.userpres;k++)
  		{
			// Moving k+1 into k for each k from j to userpres-1 closes the gap. With 3 stored
			// presets and j 1, entry 2 becomes 1, entry 3 becomes 2 and key 3 is removed; when j
			// equals the count the loop does nothing.
			prefs.put("USER_NAME"+k, prefs.get("USER_NAME"+(k+1), ""));
     		prefs.putByteArray("USER_PRES"+k, prefs.getByteArray("USER_PRES"+(k+1), null));
  			prefs.remove("USER_NAME"+(k+1));
  			prefs.remove("USER_PRES"+(k+1));
  		}
  		// The stored count drops last, after the keys above it have been shifted down.
  		GlobMIDI.userpres=GlobMIDI.userpres-1;
  		prefs.putInt("USER_PRESETS", GlobMIDI.userpres);
		}
	}//GEN-LAST:event_delPresButtonActionPerformed

	/**
	 * Copies the pattern text last built by messComboActionPerformed.
	 */
	private void sysexButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sysexButtonActionPerformed
	setClipboardContents(GlobMIDI.sysext);
	}//GEN-LAST:event_sysexButtonActionPerformed

	/**
	 * Sends the pattern at once with command byte 22, the same 20 bytes shown as SYSEX text and
	 * written by the save buttons.
	 */
	private void dmessButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dmessButtonActionPerformed
    	
		int cbselection = GlobMIDI.npunchout;
		if (cbselection == -1) {
            return;
        }
        if (GlobMIDI.outnum > 0) {
            int[] intMessage = {240,126, 0, 7, 2, 1, 0, 2, 22, GlobMIDI.seg0, GlobMIDI.seg1, GlobMIDI.seg2,  GlobMIDI.seg3, GlobMIDI.seg4, GlobMIDI.seg5,  GlobMIDI.seg6, GlobMIDI.seg7, GlobMIDI.delim, GlobMIDI.tecdtec, 247};
            sendSysExWithOpen(cbselection, intMessage);
        }
	}//GEN-LAST:event_dmessButtonActionPerformed

	/**
	 * Each change sends the new value with command byte 8 right away, so dragging sends one
	 * message per step. The text shows tenths of a second: 10 becomes 1.0s and 127 becomes 12.7s.
	 */
	private void irtSliderStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_irtSliderStateChanged
	int cbselection = GlobMIDI.npunchout;
        if (cbselection != -1 && GlobMIDI.outnum > 0) {
            int[] intMessage = {240, 126, 0, 7, 2, 1, 0, 2, 8, irtSlider.getValue(), 247};
            sendSysExWithOpen(cbselection, intMessage);
        }
        // Unlike the button handlers, the text below updates even when no port is available.
        float ir=irtSlider.getValue();
        ir/=10;
        irtTextField.setText(ir+"s");

	}//GEN-LAST:event_irtSliderStateChanged


	/**
	 * Opens a new Help window owned by this frame each time.
	 */
	private void helpMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpMenuItemActionPerformed
		new Help(this).setVisible(true);
	}//GEN-LAST:event_helpMenuItemActionPerformed

	/**
	 * Same as irtSliderStateChanged with command byte 24 (hex 18), and it also rewrites the
	 * duration SYSEX text: value 10 gives F0 7E 00 07 02 01 00 02 18 0A F7.
	 */
	private void sxtSliderStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_sxtSliderStateChanged
	int cbselection = GlobMIDI.npunchout;
        if (cbselection != -1 && GlobMIDI.outnum > 0) {
            int[] intMessage = {240, 126, 0, 7, 2, 1, 0, 2, 24, sxtSlider.getValue(), 247};
            sendSysExWithOpen(cbselection, intMessage);
        }
        float ir=sxtSlider.getValue();
        ir/=10;
        sxtTextField.setText(ir+"s");
		// The hex prefix repeats the first nine bytes of the message above and in
		// sxtxButtonActionPerformed; all three must change together.
		sxtxLabel.setText("F0 7E 00 07 02 01 00 02 18 "+toHexString(sxtSlider.getValue())+" F7");

	}//GEN-LAST:event_sxtSliderStateChanged

	/**
	 * Builds the text from the slider directly, so it works even before sxtxLabel has been filled.
	 */
	private void sxtxButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sxtxButtonActionPerformed
		setClipboardContents("F0 7E 00 07 02 01 00 02 18 "+toHexString(sxtSlider.getValue())+" F7");
	}//GEN-LAST:event_sxtxButtonActionPerformed

	/**
	 * Asks for a .syx path, then writes the 20 raw bytes of the current pattern message, framed
	 * only by its own F0 and F7.
	 */
	private void savesyxButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_savesyxButtonActionPerformed
		if(getsavesyxfile()){

        OutputStream fil=null;
    	int[] intMessage={240,126,0,7,2,1,0,2,22,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
		int l=intMessage.length;
    	byte[] abMessage=new byte[l];
    	for(int i=0;i<l;i++) abMessage[i] = (byte) intMessage[i];
    	try
    		{
    		 // FileOutputStream replaces any existing file; getsavesyxfile has already asked about
    		 // overwriting when GlobMIDI.MACOSX is false.
    		 fil = new BufferedOutputStream(new FileOutputStream(GlobMIDI.outputFile));
			 fil.write(abMessage, 0, abMessage.length);
			 	}
		catch (FileNotFoundException ex)
			{
				ex.printStackTrace();
				// Only a file that cannot be opened shows a dialog; a failure during the write is
				// only printed.
				JOptionPane.showMessageDialog(this, "The file "+GlobMIDI.outputFile.getName()+" could not be written!", "Error: the file has not been saved", JOptionPane.ERROR_MESSAGE);
				}
		catch (IOException ex)
			{
				ex.printStackTrace();
			} finally{
		// Flushes and closes the stream whenever it was opened, including after a write error.
		try {
			if(fil!=null)
				{
				 fil.flush();
				 fil.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		}
      else  out("Open command cancelled by user.");

	}//GEN-LAST:event_savesyxButtonActionPerformed

	/**
	 * Asks for a .mid path, then writes a MIDI file with one track holding the pattern SysEx at
	 * tick 0.
	 */
	private void savemidButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_savemidButtonActionPerformed
		if(getsavemidfile()){

		int[] intMessage={240,126,0,7,2,1,0,2,22,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
		int l=intMessage.length;
    	byte[] abMessage=new byte[l];
    	for(int i=0;i<l;i++) abMessage[i] = (byte) intMessage[i];

     Sequence sequence = null;
		try {
			// PPQ timing with 16 ticks per quarter note; the single event at tick 0 does not
			// depend on this value.
			sequence = new Sequence(Sequence.PPQ, 16);
		} catch (InvalidMidiDataException e1) {
			e1.printStackTrace();
			System.exit(1);
		}
		out("length in us:"+sequence.getMicrosecondLength());
        Track track = sequence.createTrack();
        SysexMessage sysexMessage = new SysexMessage();
		try {
			sysexMessage.setMessage(abMessage,abMessage.length);
		} catch (InvalidMidiDataException ex) {
			  Logger.getLogger(SdSwitcher.class.getName()).log(Level.SEVERE, null, ex);
		}
        // Tick 0 puts the message at the very start of the track.
        MidiEvent event = new MidiEvent(sysexMessage, 0);
        track.add(event);
        try {
			// File type 0 is the single-track Standard MIDI File format, matching the one track
			// created above.
			MidiSystem.write(sequence,0,GlobMIDI.outputFile);
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "The file "+GlobMIDI.outputFile.getName()+" could not be written!", "Error: the file has not been saved", JOptionPane.ERROR_MESSAGE);
		}

		}
      else  out("Open command cancelled by user.");

	}//GEN-LAST:event_savemidButtonActionPerformed

	/**
	 * Chooses GlobMIDI.outputFile for a MIDI save and returns true, or false when the user
	 * cancels. When GlobMIDI.MACOSX is true the AWT FileDialog is used with no overwrite prompt;
	 * otherwise mfc is shown, and declining to overwrite an existing file reopens the chooser
	 * recursively until a name is accepted or the dialog is cancelled.
	 */
	private boolean getsavemidfile() {

    	if(GlobMIDI.MACOSX){
    	    final FileDialog d = new FileDialog(this, "Save", FileDialog.SAVE);
			d.setVisible(true);
			String fname=d.getFile();
    		String midfile=d.getDirectory()+fname;
			// getFile is null when the dialog is cancelled.
			if(fname==null) return false;
			// The suffix test is case-sensitive, so song becomes song.mid and song.MID becomes
			// song.MID.mid.
			if (!midfile.endsWith(".mid"))
	    	{
	    		midfile+=".mid";
	    	}  
    	    GlobMIDI.outputFile=new File(midfile);
    		return true;    	
    	    }
    	else{
    		int returnVal = GlobMIDI.mfc.showSaveDialog(this);

            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = GlobMIDI.mfc.getSelectedFile();
                out("Opening: " + file.getPath() + ".");
                String midfile=file.getPath();
                String fname=file.getName();

    	    	if (!midfile.endsWith(".mid"))
    	    	{
    	    		midfile+=".mid";
    	    	}  
    	    	
    	    	GlobMIDI.outputFile = new File(midfile);
    	    	
    	    	// Existence is checked after the suffix is added, so typing song asks about
    	    	// song.mid.
    	    	if(!GlobMIDI.outputFile.exists()) return true;
    	    	else{
        	    	int option = JOptionPane.showConfirmDialog(this, "File "+fname+" already exists. Do you want to replace it?", "Overwrite?", 
        	    		       JOptionPane.YES_NO_OPTION);
    	    		if(option==JOptionPane.YES_OPTION)return true;
    	    		else{
    	    			if(getsavemidfile()) return true;
    	    			else return false;
    	    		}
    	    	}
    	    }
    	}
    	return false;
	}
	/**
	 * Same flow as getsavemidfile with the .syx suffix and the sfc chooser. Both write their
	 * choice to the shared GlobMIDI.outputFile, which the save handlers read right after the call.
	 */
	private boolean getsavesyxfile() {
	
    	if(GlobMIDI.MACOSX){
    	    final FileDialog d = new FileDialog(this, "Save", FileDialog.SAVE);
			d.setVisible(true);
			String fname=d.getFile();
    		String midfile=d.getDirectory()+fname;
			if(fname==null) return false;
			if (!midfile.endsWith(".syx"))
	    	{
	    		midfile+=".syx";
	    	}  
    	    GlobMIDI.outputFile=new File(midfile);
    		return true;    	
    	    }
    	else{
    		int returnVal = GlobMIDI.sfc.showSaveDialog(this);

            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = GlobMIDI.sfc.getSelectedFile();
                out("Opening: " + file.getPath() + ".");
                String midfile=file.getPath();
                String fname=file.getName();

    	    	if (!midfile.endsWith(".syx"))
    	    	{
    	    		midfile+=".syx";
    	    	}  
    	    	GlobMIDI.outputFile = new File(midfile);
    	    	
    	    	if(!GlobMIDI.outputFile.exists()) return true;
    	    	else{
    	    		
        	    	int option = JOptionPane.showConfirmDialog(this, "File "+fname+" already exists. Do you want to replace it?", "Overwrite?", 
        	    		       JOptionPane.YES_NO_OPTION);
    	    		if(option==JOptionPane.YES_OPTION)return true;
    	    		else{
    	    			if(getsavesyxfile()) return true;
    	    			else return false;
    	    		}
    	    	}
    	    }
    	}
    	return false;
	}

	
	/**
	 * Like savemidButtonActionPerformed, but the single event is the 11-byte duration message with
	 * command byte 24 and the current sxtSlider value.
	 */
	private void savemidtButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_savemidtButtonActionPerformed
		if(getsavemidfile()){

		int[] intMessage={240,126,0,7,2,1,0,2,24,sxtSlider.getValue(),247};
		int l=intMessage.length;
    	byte[] abMessage=new byte[l];
    	for(int i=0;i<l;i++) abMessage[i] = (byte) intMessage[i];

     Sequence sequence = null;
		try {
			sequence = new Sequence(Sequence.PPQ, 16);
		} catch (InvalidMidiDataException e1) {
			e1.printStackTrace();
			System.exit(1);
		}
		out("length in us:"+sequence.getMicrosecondLength());
        Track track = sequence.createTrack();
        SysexMessage sysexMessage = new SysexMessage();
		try {
			sysexMessage.setMessage(abMessage,abMessage.length);
		} catch (InvalidMidiDataException ex) {
			  Logger.getLogger(SdSwitcher.class.getName()).log(Level.SEVERE, null, ex);
		}
        MidiEvent event = new MidiEvent(sysexMessage, 0);
        track.add(event);
        try {
			MidiSystem.write(sequence,0,GlobMIDI.outputFile);
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "The file "+GlobMIDI.outputFile.getName()+" could not be written!", "Error: the file has not been saved", JOptionPane.ERROR_MESSAGE);
		}

		}
      else  out("Open command cancelled by user.");

	}//GEN-LAST:event_savemidtButtonActionPerformed

	/**
	 * Like savesyxButtonActionPerformed, but writes the 11-byte duration message; value 10 gives
	 * the bytes F0 7E 00 07 02 01 00 02 18 0A F7.
	 */
	private void savesyxtButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_savesyxtButtonActionPerformed
	if(getsavesyxfile()){

    OutputStream fil=null;
	int[] intMessage={240,126,0,7,2,1,0,2,24,sxtSlider.getValue(),247};
	int l=intMessage.length;
	byte[] abMessage=new byte[l];
	for(int i=0;i<l;i++) abMessage[i] = (byte) intMessage[i];
	try
		{
		 fil = new BufferedOutputStream(new FileOutputStream(GlobMIDI.outputFile));
		 fil.write(abMessage, 0, abMessage.length);
		 	}
	catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "The file "+GlobMIDI.outputFile.getName()+" could not be written!", "Error: the file has not been saved", JOptionPane.ERROR_MESSAGE);
			}
	catch (IOException ex)
		{
			ex.printStackTrace();
		} finally{
	try {
		if(fil!=null)
			{
			 fil.flush();
			 fil.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	}
  else  out("Open command cancelled by user.");
	}//GEN-LAST:event_savesyxtButtonActionPerformed

	/**
	 * Command byte 38 (hex 26); otherwise the same as messButton1ActionPerformed.
	 */
	private void messButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton2ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,38,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }

	}//GEN-LAST:event_messButton2ActionPerformed

	/**
	 * Command byte 54 (hex 36); otherwise the same as messButton1ActionPerformed.
	 */
	private void messButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton3ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,54,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }
	}//GEN-LAST:event_messButton3ActionPerformed

	/**
	 * Command byte 70 (hex 46); otherwise the same as messButton1ActionPerformed.
	 */
	private void messButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton4ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,70,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }
	}//GEN-LAST:event_messButton4ActionPerformed

	/**
	 * Command byte 86 (hex 56); otherwise the same as messButton1ActionPerformed.
	 */
	private void messButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton5ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,86,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }
	}//GEN-LAST:event_messButton5ActionPerformed

	/**
	 * Command byte 102 (hex 66); otherwise the same as messButton1ActionPerformed.
	 */
	private void messButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_messButton6ActionPerformed
	int cbselection=GlobMIDI.npunchout; 
	if (cbselection==-1) return;
   	    if (GlobMIDI.outnum>0){
    	    int[] intMessage={240,126,0,7,2,1,0,2,102,GlobMIDI.seg0,GlobMIDI.seg1,GlobMIDI.seg2,GlobMIDI.seg3,GlobMIDI.seg4,GlobMIDI.seg5,GlobMIDI.seg6,GlobMIDI.seg7,GlobMIDI.delim,GlobMIDI.tecdtec,247};
    	    sendSysExWithOpen(cbselection,intMessage);
          }
	}//GEN-LAST:event_messButton6ActionPerformed
    
    @Override
    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
   }
