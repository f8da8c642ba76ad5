/*
 * Drives the Create New User, ChangePasscode and ChangeUsername tabs of the AdvanceOpinions window
 * by filling their text fields and pressing Enter. Each test then checks which message window
 * appeared and what the database holds afterwards. Passcodes are checked through
 * LoginCheck.validate, and the per-user schemas are checked through row counts. Fixture supplies
 * the accounts, builds them the way NewUser does, and drops them after each test.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

import support.Fixture;

public class AccountsTest extends Fixture {

	/** Fills the fields of an Advance Opinions tab in order and presses its Enter button. */
	static void enter(String tab, String... values) throws Exception {
		onEdt(() -> {
			// Reuses a showing AdvanceOpinions window, so the tabs of one test share a single
			// window.
			if (window("Advance Opinions") == null) {
				new AdvanceOpinions();
			}
			JTabbedPane tabs = all(window("Advance Opinions"), JTabbedPane.class).get(0);
			// indexOfTab gives -1 for an unknown title, and getComponentAt then throws, so a
			// renamed tab fails the test here.
			Component pane = tabs.getComponentAt(tabs.indexOfTab(tab));
			// The fields come in the order they were added, so values map to them position by
			// position, for example name, old, new and confirm on ChangePasscode.
			List<JTextField> fields = all(pane, JTextField.class);
			for (int i = 0; i < values.length; i++) {
				fields.get(i).setText(values[i]);
			}
			button(pane, "Enter").doClick();
		});
	}

	/** Asserts that a window with this title or text shows, then closes it. */
	static void assertShown(String title) throws Exception {
		Window shown = window(title);
		for (Window w : Window.getWindows()) {
			// Message dialogs carry their text in a label rather than a title, so any showing
			// window whose component texts include the title also counts.
			if (shown == null && w.isShowing() && texts(w).contains(title)) {
				shown = w;
			}
		}
		assertNotNull(title, shown);
		// Disposing the window lets a later assertShown of the same title find the new window and
		// not a stale one, as with the two Password Mismatch checks.
		shown.dispose();
	}

	@Test
	public void createNewUserMakesAnAccountWithItsAwards() throws Exception {
		String name = name();
		enter("Create New User", name, "pw", "pw");

		assertShown("New User");
		// A stored value equal to the plain passcode would mean it was saved unhashed; validate on
		// the next line shows that it is in LoginCheck's form.
		assertNotEquals(List.of("pw"), rows("SELECT password FROM javabase.user_info WHERE username = ?", name));
		assertTrue(new LoginCheck(name, "pw").validate());
		assertEquals(List.of("93"), rows("SELECT COUNT(*) FROM `" + name + "`.voyageur_pathfinder_award"));
		assertEquals(List.of("6"), rows("SELECT COUNT(*) FROM `" + name + "`.generalaward"));
	}

	@Test
	public void changePasscodeReplacesTheOldOne() throws Exception {
		String name = user("old");
		enter("ChangePasscode", name, "old", "new", "new");

		assertShown("Change Applied!");
		assertNotEquals(List.of("new"), rows("SELECT password FROM javabase.user_info WHERE username = ?", name));
		assertTrue(new LoginCheck(name, "new").validate());
		assertFalse(new LoginCheck(name, "old").validate());
	}

	@Test
	public void changeUsernameMovesTheAccountAndItsAwards() throws Exception {
		String old = user("pw");
		String renamed = name();
		// Marking one row finished before the rename lets the check at 295 tell moved data apart
		// from a freshly built schema.
		sql("UPDATE `" + old + "`.voyageur_pathfinder_award SET status = 2 WHERE requirement = 1 AND Award = ?",
				"Voyageur_Leadership");
		enter("ChangeUsername", old, renamed, "pw");

		assertShown("Change Applied!");
		assertTrue(new LoginCheck(renamed, "pw").validate());
		assertFalse(new LoginCheck(old, "pw").validate());
		assertEquals(List.of("93"), rows("SELECT COUNT(*) FROM `" + renamed + "`.voyageur_pathfinder_award"));
		assertEquals(List.of("1|Voyageur_Leadership"),
				rows("SELECT requirement, Award FROM `" + renamed + "`.voyageur_pathfinder_award WHERE status = 2"));
		assertEquals(List.of("6"), rows("SELECT COUNT(*) FROM `" + renamed + "`.generalaward"));
		// The old schema must be gone, not just copied.
		assertEquals(List.of(), rows("SELECT * FROM information_schema.schemata WHERE schema_name = ?", old));
	}

	@Test
	public void eachTabRefusesWhatItChecks() throws Exception {
		String name = user("pw");
		String other = name();

		enter("Create New User", other, "pw", "wp");
		assertShown("Password Mismatch");
		enter("Create New User", name, "pw2", "pw2");
		assertShown("UserExists");
		// Only the existing account is listed, so neither refused create added a row.
		assertEquals(List.of(name), rows("SELECT username FROM javabase.user_info WHERE username IN (?, ?)", name, other));

		enter("ChangePasscode", name, "pw", "new", "wen");
		assertShown("Password Mismatch");
		enter("ChangePasscode", name, "wrong", "new", "new");
		assertShown("Mismatch");
		enter("ChangeUsername", name, other, "wrong");
		assertShown("Mismatch");

		// Every refusal above must come through its own message, not the error window.
		assertNull(window("System Error"));
		assertTrue(new LoginCheck(name, "pw").validate());
		assertEquals(List.of("93"), rows("SELECT COUNT(*) FROM `" + name + "`.voyageur_pathfinder_award"));

		// A name longer than user_info takes is refused with an error, not reported as created.
		enter("Create New User", "n".repeat(65), "pw", "pw");
		assertShown("System Error");
		// The too-long name must not also be reported as created.
		assertNull(window("New User"));
	}
}
