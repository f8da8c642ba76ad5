/*
 * Drives the Passcode login window by typing a name and passcode and pressing LOGIN. The tests
 * check whether the login window or main.fr is showing and what main.fr then displays. main.fr and
 * main.info are static and shared between logins, so the logout test checks that a second login
 * leaves only that user's components.
 */
package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;

import org.junit.Test;

import Pane.main;
import support.Fixture;

public class LoginTest extends Fixture {

	static Window login(String name, String passcode) throws Exception {
		// Each call opens a fresh Passcode window and finds it by its title.
		onEdt(() -> new Passcode());
		return login(window("Login Interface"), name, passcode);
	}

	/**
	 * The first text field is the name and the second the passcode; the window is returned so
	 * callers can check whether it stayed open.
	 */
	static Window login(Window login, String name, String passcode) throws Exception {
		onEdt(() -> {
			List<JTextField> fields = all(login, JTextField.class);
			fields.get(0).setText(name);
			fields.get(1).setText(passcode);
			button(login, "LOGIN").doClick();
		});
		return login;
	}

	@Test
	public void rightPasscodeOpensTheUsersMainWindow() throws Exception {
		String name = user("secret");
		Window login = login(name, "secret");

		assertFalse(login.isShowing());
		assertTrue(main.fr.isShowing());
		List<String> shown = texts(main.fr);
		assertTrue(shown.contains(name));
		// A fresh user has nothing finished, so progress reads 0 of all 93.
		assertTrue(shown.contains("0/93 Requirements Completed"));
		assertEquals("Chief Scouts Award", all(main.fr, JTree.class).get(0).getModel().getRoot().toString());
	}

	@Test
	public void wrongPasscodeShowsLoginFailureAndClearsThePasscode() throws Exception {
		String name = user("secret");
		// Secret differs from secret only in case, which is enough for a different hash and a
		// refused login.
		Window login = login(name, "Secret");

		assertNotNull(window("Login Failure"));
		assertTrue(login.isShowing());
		assertFalse(main.fr.isShowing());
		List<JTextField> fields = all(login, JTextField.class);
		assertEquals(name, fields.get(0).getText());
		assertEquals("", fields.get(1).getText());
	}

	@Test
	public void logoutClosesTheMainWindowForTheNextUsersLogin() throws Exception {
		String first = user("pw");
		String second = user("pw");
		// Starts through Passcode.main rather than the constructor, so the look-and-feel setup is
		// covered too.
		onEdt(() -> Passcode.main(new String[0]));
		assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
		login(window("Login Interface"), first, "pw");

		click(main.fr, "Logout");
		assertFalse(main.fr.isShowing());
		login(window("Login Interface"), second, "pw");

		assertTrue(main.fr.isShowing());
		List<String> shown = texts(main.fr);
		assertTrue(shown.contains(second));
		assertFalse(shown.contains(first));
		// One child each for the content pane and info, and one tree, show the second login
		// replaced the first user's components rather than adding to them.
		assertEquals(1, main.fr.getContentPane().getComponentCount());
		assertEquals(1, main.info.getComponentCount());
		assertEquals(1, all(main.fr, JTree.class).size());
	}
}
