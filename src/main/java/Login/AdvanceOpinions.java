/*
 * Builds a dialog that holds three account panels as tabs: NewUser, ChangeUsername and
 * ChangePasscode. Each panel is constructed once, when the dialog opens. Closing the window
 * disposes only this dialog, so whatever opened it keeps running. main opens the dialog on its own
 * for testing.
 */
package Login;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

public class AdvanceOpinions {

	public AdvanceOpinions() {
		JDialog fr = new JDialog();
		fr.setTitle("Advance Opinions");
		Container cont = fr.getContentPane();
		JTabbedPane tabbedPane = new JTabbedPane();
		NewUser newuser = new NewUser();
		ChangePasscode changepasscode = new ChangePasscode();
		ChangeUsername changeusername = new ChangeUsername();
		// The panels are added directly as tab components, so each panel's own null layout and
		// bounds decide how it looks inside the tab.
		tabbedPane.addTab("Create New User", newuser);
		tabbedPane.addTab("ChangeUsername", changeusername);
		tabbedPane.addTab("ChangePasscode", changepasscode);
		tabbedPane.setFont(new Font("Arial Rounded MT Bol", Font.PLAIN, 15));
		cont.add(tabbedPane);
		// A JDialog's default close operation only hides it; this listener disposes it instead, so
		// its native resources are released.
		fr.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fr.dispose();
			}
		});
		fr.setBounds(400, 200, 500, 300);
		fr.setVisible(true);
	}

	public static void main(String[] args) {
		new AdvanceOpinions();

	}

}
