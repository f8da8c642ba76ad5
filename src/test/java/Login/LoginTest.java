package Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.Test;

import Pane.main;
import support.Fixture;

public class LoginTest extends Fixture {

	static Window login(String name, String passcode) throws Exception {
		onEdt(() -> new Passcode());
		Window login = window("Login Interface");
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
		assertTrue(shown.contains("0/93 Requirements Completed"));
		assertEquals("Chief Scouts Award", all(main.fr, JTree.class).get(0).getModel().getRoot().toString());
	}

	@Test
	public void wrongPasscodeShowsLoginFailureAndClearsThePasscode() throws Exception {
		String name = user("secret");
		Window login = login(name, "Secret");

		assertNotNull(window("Login Failure"));
		assertTrue(login.isShowing());
		assertFalse(main.fr.isShowing());
		List<JTextField> fields = all(login, JTextField.class);
		assertEquals(name, fields.get(0).getText());
		assertEquals("", fields.get(1).getText());
	}
}
