/*
 * A panel that replaces a user's stored passcode once the current passcode checks out. On Enter,
 * the new passcode must first equal its confirmation. LoginCheck then validates the username and
 * old passcode. Only after both pass does a parameterized UPDATE on user_info store
 * LoginCheck.hash of the new passcode. Connection and statement live in instance fields that every
 * click reassigns. Each outcome is reported by constructing a window: ChangeApplied,
 * PasscodeAndUsername, PasswordMismatch or SystemError.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.GeneralSecurityException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ChangePasscode extends JPanel {
	/**
	 * These are the settings for the local MySQL database javabase; ChangeUsername and NewUser
	 * repeat the same four constants, so a change must be made in all three.
	 */
	public static final String DBDRIVER = "org.gjt.mm.mysql.Driver";
	public static final String DBURL = "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER = "root";
	public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER";
	/**
	 * Shared across clicks: each validated Enter press reassigns both and closes them at the end.
	 */
	Connection conn = null;
	PreparedStatement stmt = null;

	public ChangePasscode() {
		JLabel userName = new JLabel();
		JLabel Password01 = new JLabel();
		JLabel Password02 = new JLabel();
		JLabel Password03 = new JLabel();
		JTextField FDname = new JTextField();
		JPasswordField pw1 = new JPasswordField();
		JPasswordField pw2 = new JPasswordField();
		JPasswordField pw3 = new JPasswordField();
		JButton enter = new JButton();
		JButton reset = new JButton();
		JLabel lb3 = new JLabel();
		Font fnt = new Font("Arial Rounded MT Bol", Font.PLAIN, 20);
		Font fnt02 = new Font("Arial Rounded MT Bol", Font.BOLD, 20);
		this.setLayout(null);

		userName.setText("Your Current UserName_");
		Password01.setText("Old Passcode_");
		Password02.setText("Enter the New Passcode_");
		Password03.setText("Confirm your Passcode_");
		enter.setText("Enter");
		reset.setText("Reset");
		enter.setFont(fnt);
		reset.setFont(fnt);
		userName.setFont(fnt);
		Password01.setFont(fnt);
		Password02.setFont(fnt);
		Password03.setFont(fnt);
		lb3.setText("Change Passcode");
		lb3.setFont(fnt02);
		lb3.setBounds(10, 0, 250, 50);
		userName.setBounds(10, 35, 500, 50);
		Password01.setBounds(37, 65, 500, 50);
		Password02.setBounds(10, 95, 500, 50);
		Password03.setBounds(20, 125, 500, 50);
		FDname.setBounds(250, 45, 175, 30);
		pw1.setBounds(250, 75, 175, 30);
		pw2.setBounds(250, 105, 175, 30);
		pw3.setBounds(250, 135, 175, 30);
		enter.setBounds(65, 170, 125, 30);
		reset.setBounds(220, 170, 125, 30);
		this.setBounds(0, 7, 500, 375);

		reset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Reset clears only the three passcode fields; the username field keeps its text.
				if (e.getSource() == reset) {
					pw1.setText("");
					pw2.setText("");
					pw3.setText("");

				}

			}

		});

		enter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == enter) {
					// JPasswordField.getText is deprecated but still returns the typed characters
					// as a String.
					String p1 = pw1.getText();
					String p2 = pw2.getText();
					String p3 = pw3.getText();
					String Username = FDname.getText();
					// Only the new passcode and its confirmation are compared here; the old one,
					// p1, goes to LoginCheck. For example, p2 "abc" and p3 "abd" lead to
					// PasswordMismatch, all three fields are cleared, and the database is not
					// touched.
					if (p3.equals(p2)) {
						LoginCheck log = new LoginCheck(Username, p1);
						try {
							if (log.validate()) {
								// Placeholder 1 receives the hashed new passcode and placeholder 2
								// the username, matching the setString indexes below.
								String sql = "UPDATE user_info SET password = ? WHERE username = ?";
								try {
									// Loading the class named by DBDRIVER registers the driver, so
									// DriverManager can hand out MySQL connections.
									Class.forName(DBDRIVER);
								} catch (ClassNotFoundException e1) {
									e1.printStackTrace();
									new SystemError();
								}
								// Each JDBC step has its own try, so a failure reports through
								// SystemError and control moves on to the next step rather than
								// returning.
								try {
									conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
								} catch (SQLException e1) {

									e1.printStackTrace();
									new SystemError();
								}
								try {
									stmt = conn.prepareStatement(sql);
									// The stored value is what LoginCheck.hash returns, not the
									// typed text; NewUser stores passcodes through the same call.
									stmt.setString(1, LoginCheck.hash(p2));
									stmt.setString(2, Username);
								} catch (SQLException | GeneralSecurityException e1) {

									e1.printStackTrace();
									new SystemError();
								}
								try {
									stmt.executeUpdate();
									// ChangeApplied appears whenever executeUpdate does not throw,
									// including when no row matched the username and zero rows
									// changed.
									new ChangeApplied();
								} catch (SQLException e1) {

									e1.printStackTrace();
									new SystemError();
								}
								try {
									stmt.close();
								} catch (SQLException e2) {

									e2.printStackTrace();
									new SystemError();
								}
								try {
									conn.close();
								} catch (SQLException e1) {

									e1.printStackTrace();
									new SystemError();
								}
							} else {
								// Validation failed, so nothing is written.
								new PasscodeAndUsername();
							}
						} catch (Exception ex) {

							// This catches exceptions from validate and anything that escapes the
							// inner steps.
							ex.printStackTrace();
							new SystemError();
						}
					} else {
						new PasswordMismatch();
						pw1.setText("");
						pw2.setText("");
						pw3.setText("");
					}
				}
			}
		});

		this.add(lb3);
		this.add(FDname);
		this.add(pw1);
		this.add(pw2);
		this.add(pw3);
		this.add(userName);
		this.add(Password01);
		this.add(Password02);
		this.add(Password03);
		this.add(enter);
		this.add(reset);
	}

	/**
	 * Test harness that shows the panel alone in a frame, which is disposed on close.
	 */
	public static void main(String[] args) {
		JFrame fr = new JFrame("Test");
		ChangePasscode pn = new ChangePasscode();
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
