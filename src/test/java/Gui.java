import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the programs' real windows on the event thread as a user would, and answers their dialogs. */
class Gui {
	/** Runs r on the event thread without waiting for it, since a modal dialog may hold it. */
	static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	static void click(AbstractButton b) {
		later(b::doClick);
	}

	/** Enter pressed on a focused component. */
	static void enter(Component c) {
		later(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
	}

	/** Types text into a field: the field's listeners see its last key released. */
	static void type(JTextField f, String text) {
		later(() -> {
			f.setText(text);
			f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
		});
	}

	/** Waits until the event thread has run all that is queued; a modal dialog keeps it running. */
	static void idle() {
		try {
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits for the showing window of this type, the newest where there are several. */
	static <T extends Window> T showing(Class<T> type) {
		for (int i = 0; i < 200; i++) {
			idle();
			T found = null;
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					found = type.cast(w);
			if (found != null)
				return found;
			pause();
		}
		return fail("no " + type.getSimpleName() + " window");
	}

	/** Waits for a message dialog, closes it and gives its message. */
	static String answer() {
		for (int i = 0; i < 200; i++) {
			idle();
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((JDialog) w, JOptionPane.class, null) : null;
				if (pane != null) {
					later(w::dispose);
					idle();
					return pane.getMessage().toString();
				}
			}
			pause();
		}
		return fail("no dialog");
	}

	/** The component of this type in c, with this text if text is not null. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void closeAll() {
		for (Window w : Window.getWindows())
			later(w::dispose);
		idle();
	}

	static void pause() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
