package ZenvaBex.sd;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.lang.reflect.Method;

/**
 * Hangs the program's quit and about methods on the macOS application menu.
 */
public class OSXAdapter {

	// The quit goes ahead only when the method returns true.
	public static void setQuitHandler(final Object target, final Method quitHandler) {
		Desktop.getDesktop().setQuitHandler(new QuitHandler() {
			public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
				try {
					// Boolean.TRUE.equals counts null or any non-Boolean result as a refusal, so
					// the quit is then cancelled.
					if (Boolean.TRUE.equals(quitHandler.invoke(target))) response.performQuit();
					else response.cancelQuit();
				} catch (Exception ex) {
					ex.printStackTrace();
					// A handler that throws also cancels the quit.
					response.cancelQuit();
				}
			}
		});
	}

	public static void setAboutHandler(final Object target, final Method aboutHandler) {
		Desktop.getDesktop().setAboutHandler(new AboutHandler() {
			public void handleAbout(AboutEvent e) {
				try {
					// The result is ignored; failures are only printed.
					aboutHandler.invoke(target);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
