package ZenvaBex.sd;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and SysEx files in the save chooser.
 */
public class SyxfileFilter extends FileFilter {

	public boolean accept(File f) {
		// The suffix is matched in any case; folders stay listed for browsing.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".syx");
	}

	public String getDescription() {
		return "SysEx files (*.syx)";
	}
}
