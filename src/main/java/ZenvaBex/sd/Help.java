/*
 * Builds the Instructions dialog as a single JLabel whose text starts with <html>, so Swing
 * renders the bullet list as HTML. The dialog is non-modal and owned by the main frame, and
 * closing it disposes it rather than hiding it.
 */
package ZenvaBex.sd;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The instructions, opened by Help > Instructions...
 */
public class Help extends JDialog {

	public Help(JFrame owner) {
		super(owner, "Instructions");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Each list item describes one group of controls, so changes to the main window's labels
		// should be mirrored here.
		JLabel text = new JLabel("<html><ul>"
				+ "<li>Choose the Studio Display's port in <i>Studio Display MIDI port</i>; each button and slider sends one SysEx message to it.</li>"
				+ "<li><i>Brightness-</i> and <i>Brightness+</i> change the brightness; <i>Clock sync</i> sends the time of this computer.</li>"
				+ "<li>Click a segment, dot or colon of the digits to switch it on or off; dots and colons are not lit together.</li>"
				+ "<li>Choose a preset in <i>Message presets</i>, or type a name and click <i>Add preset</i> to keep the digits; <i>Delete preset</i> removes a preset of yours.</li>"
				+ "<li><i>Display message</i> shows the digits; <i>Set MSG1..6 for IR</i> store them in the display as MSG1..MSG6 for IR.</li>"
				+ "<li>The SYSEX lines can be copied or saved as a .syx or .mid file, to send the message from a MIDI track.</li>"
				+ "<li><i>Message duration</i> sets how long a message is shown, in tenths of a second; the MIDI one has its own SYSEX line.</li>"
				+ "</ul></html>");
		text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		getContentPane().add(text);
		// pack must run first, so that centring uses the label's final size rather than an empty
		// window.
		pack();
		setLocationRelativeTo(owner);
	}
}
