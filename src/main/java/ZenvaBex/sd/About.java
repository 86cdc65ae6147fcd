/*
 * Shows a non-modal dialog, owned by the given frame, with the program's name and purpose in an
 * HTML label; pack sizes it before it is centred over the owner, and closing it disposes it.
 */
package ZenvaBex.sd;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The About dialog.
 */
public class About extends JDialog {

	public About(JFrame owner) {
		super(owner, "About");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JLabel text = new JLabel("<html><b>ZenvaBex Switcher</b><br>Studio Display settings over MIDI</html>");
		text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		getContentPane().add(text);
		pack();
		setLocationRelativeTo(owner);
	}
}
