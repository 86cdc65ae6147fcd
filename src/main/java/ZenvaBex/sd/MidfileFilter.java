package ZenvaBex.sd;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and MIDI files in the save chooser.
 */
public class MidfileFilter extends FileFilter {

	public boolean accept(File f) {
		// The suffix is matched in any case; folders stay listed for browsing.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".mid");
	}

	public String getDescription() {
		return "MIDI files (*.mid)";
	}
}
