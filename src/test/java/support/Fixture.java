package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;

import Login.LoginCheck;
import Login.awardLoop;
import Login.mainLoop;

/**
 * Base of the tests: users made as NewUser makes them, SQL against the project's MariaDB, and
 * lookups of the program's windows and components. Every window is disposed after each test.
 */
public abstract class Fixture {

	private static final AtomicInteger COUNT = new AtomicInteger();
	protected final List<String> users = new ArrayList<>();

	/** A fresh name; dropped with its database after the test. */
	protected String name() {
		// The leading letter keeps the name a valid bare word. The counter separates names made in
		// the same millisecond, as in t123456x7.
		String name = "t" + (System.currentTimeMillis() % 1000000) + "x" + COUNT.incrementAndGet();
		// Names are recorded before any account exists, so cleanup also covers tests that fail
		// midway.
		users.add(name);
		return name;
	}

	/** An account in user_info with its awards database, built by mainLoop and awardLoop. */
	protected String user(String passcode) throws Exception {
		String name = name();
		// Stored as LoginCheck.hash writes it, so validate accepts the passcode.
		sql("INSERT INTO javabase.user_info (username, password) VALUES (?, ?)", name, LoginCheck.hash(passcode));
		new mainLoop(name);
		new awardLoop(name);
		return name;
	}

	@After
	public void cleanUp() throws Exception {
		// Windows are disposed on the event thread first, so no pane uses a database after it is
		// dropped.
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		for (String name : users) {
			// Both statements accept a name whose account or database was never created.
			sql("DELETE FROM javabase.user_info WHERE username = ?", name);
			sql("DROP DATABASE IF EXISTS `" + name + "`");
		}
	}

	public static Connection connect() throws Exception {
		// The same constants as LoginCheck, so tests reach the server the program uses.
		Class.forName(LoginCheck.DBDRIVER);
		return DriverManager.getConnection(LoginCheck.DBURL, LoginCheck.DBUSER, LoginCheck.DBPASS);
	}

	public static void sql(String sql, Object... params) throws Exception {
		rows(sql, params);
	}

	/** The rows of a query, each row's columns joined by "|"; none for an update. */
	public static List<String> rows(String sql, Object... params) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection conn = connect(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			// execute() is true only for a result set. An update yields no rows.
			ResultSet rs = ps.execute() ? ps.getResultSet() : null;
			while (rs != null && rs.next()) {
				// A SQL NULL appears as "null" in any column, as in "two nights|1|null".
				StringBuilder row = new StringBuilder(String.valueOf(rs.getString(1)));
				for (int c = 2; c <= rs.getMetaData().getColumnCount(); c++) {
					row.append('|').append(rs.getString(c));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}

	public interface Action {
		void run() throws Exception;
	}

	/** Runs on the event thread, as a click does, and waits for it. */
	public static void onEdt(Action action) throws Exception {
		// The array carries a checked exception out of the Runnable, and it is rethrown on the
		// caller's thread. Errors such as AssertionError are not caught here; invokeAndWait
		// rethrows them wrapped in InvocationTargetException.
		Exception[] thrown = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				thrown[0] = e;
			}
		});
		if (thrown[0] != null) {
			throw thrown[0];
		}
	}

	/** The showing window of this title, or null. */
	public static Window window(String title) {
		for (Window w : Window.getWindows()) {
			// Only frames and dialogs have titles; other windows never match.
			String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
			if (w.isShowing() && title.equals(t)) {
				return w;
			}
		}
		return null;
	}

	/** The components of a type under a container, in the order they were added. */
	public static <T> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<>();
		// The root itself is included, and parents come before their children.
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component c : ((Container) root).getComponents()) {
				found.addAll(all(c, type));
			}
		}
		return found;
	}

	/** The trimmed texts of the labels, buttons and text components under a container. */
	public static List<String> texts(Component root) {
		List<String> texts = new ArrayList<>();
		for (Component c : all(root, Component.class)) {
			String text = c instanceof JLabel ? ((JLabel) c).getText()
					: c instanceof AbstractButton ? ((AbstractButton) c).getText()
							: c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
			if (text != null) {
				texts.add(text.trim());
			}
		}
		return texts;
	}

	public static AbstractButton button(Component root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		// Throwing names the missing button instead of failing later on null.
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button of this text under a container, on the event thread. */
	public static void click(Component root, String text) throws Exception {
		onEdt(() -> button(root, text).doClick());
	}
}
