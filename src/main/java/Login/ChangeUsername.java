/*
 * A panel that renames a user after LoginCheck validates the current username and passcode. On
 * success it changes the username in user_info. It then moves that user's two award tables,
 * voyageur_pathfinder_award and generalaward, from a database named after the old username into a
 * new database named after the new one. Finally it drops the old database. All of this sits in one
 * try, so the first exception skips every later step and constructs SystemError. ChangeApplied is
 * shown only after every statement has run.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ChangeUsername extends JPanel {

	public static final String DBDRIVER = "org.gjt.mm.mysql.Driver";
	public static final String DBURL = "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER = "root";
	public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER";
	/**
	 * Both are reassigned on each validated Enter press; conn is closed once the last statement
	 * succeeds.
	 */
	Connection conn = null;
	Statement stmt = null;

	public ChangeUsername() {
		JLabel userName = new JLabel();
		JLabel newUserName = new JLabel();
		JLabel Password02 = new JLabel();
		JTextField FDname = new JTextField();
		JTextField FDnewName = new JTextField();
		JPasswordField pw2 = new JPasswordField();
		JButton enter = new JButton();
		JButton reset = new JButton();
		JLabel lb3 = new JLabel();
		Font fnt = new Font("Arial Rounded MT Bol", Font.PLAIN, 20);
		Font fnt02 = new Font("Arial Rounded MT Bol", Font.BOLD, 20);
		this.setLayout(null);

		userName.setText("Your Current UserName_");
		newUserName.setText("New Username_");
		Password02.setText("Passcode_");
		enter.setText("Enter");
		reset.setText("Reset");
		enter.setFont(fnt);
		reset.setFont(fnt);
		userName.setFont(fnt);
		newUserName.setFont(fnt);
		Password02.setFont(fnt);
		lb3.setText("Change Username");
		lb3.setFont(fnt02);
		lb3.setBounds(10, 0, 250, 50);
		userName.setBounds(10, 35, 500, 50);
		newUserName.setBounds(40, 65, 500, 50);
		Password02.setBounds(60, 95, 500, 50);
		FDname.setBounds(250, 45, 175, 30);
		FDnewName.setBounds(250, 75, 175, 30);
		pw2.setBounds(250, 105, 175, 30);
		enter.setBounds(65, 150, 125, 30);
		reset.setBounds(220, 150, 125, 30);
		this.setBounds(0, 7, 500, 375);

		reset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Reset clears the new name and the passcode; the current username field keeps its
				// text.
				if (e.getSource() == reset) {
					FDnewName.setText("");
					pw2.setText("");

				}

			}

		});

		enter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == enter) {
					String oldUsername = FDname.getText();
					String newName = FDnewName.getText();
					String passcode = pw2.getText();
					// Whether any change is made depends on validate for the old username and
					// passcode.
					LoginCheck log = new LoginCheck(oldUsername, passcode);
					try {
						if (log.validate()) {
							String sql = "UPDATE user_info SET username = '" + newName + "' WHERE username = '"
									+ oldUsername + "';";
							// Loading the class named by DBDRIVER registers the driver, so
							// DriverManager can connect.
							Class.forName(DBDRIVER);
							conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
							stmt = conn.createStatement();
							stmt.executeUpdate(sql);
							// The user's awards move along to a database of the new name.
							String oldDatabase = "`" + oldUsername.replace("`", "``") + "`";
							String newDatabase = "`" + newName.replace("`", "``") + "`";
							// The order is required: the target database must exist before RENAME
							// TABLE can move tables into it, and the old database is dropped only
							// after both tables have left it in that single RENAME statement.
							stmt.executeUpdate("CREATE DATABASE " + newDatabase);
							stmt.executeUpdate("RENAME TABLE " + oldDatabase + ".voyageur_pathfinder_award TO " + newDatabase
									+ ".voyageur_pathfinder_award, " + oldDatabase + ".generalaward TO " + newDatabase + ".generalaward");
							// DROP DATABASE removes the old database together with anything still
							// left in it.
							stmt.executeUpdate("DROP DATABASE " + oldDatabase);
							conn.close();
							new ChangeApplied();
						} else {
							// Validation failed, so nothing is written.
							new PasscodeAndUsername();
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						new SystemError();
					}
				}
			}
		});

		this.add(lb3);
		this.add(FDname);
		this.add(FDnewName);
		this.add(pw2);
		this.add(userName);
		this.add(newUserName);
		this.add(Password02);
		this.add(enter);
		this.add(reset);

	}

	/**
	 * Test harness that shows the panel alone in a frame, which is disposed on close.
	 */
	public static void main(String[] args) {
		JFrame fr = new JFrame("Test");
		ChangeUsername pn = new ChangeUsername();
		fr.add(pn);
		fr.setLayout(null);
		fr.setBounds(450, 200, 450, 250);
		fr.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				fr.dispose();
			}
		});
		fr.setVisible(true);
	}

}
