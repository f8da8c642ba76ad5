/*
 * A panel that creates an account. On Enter it checks that the two passcode entries match, then
 * looks up the chosen username in user_info. Only if no row comes back does it insert the username
 * with LoginCheck.hash of the passcode. After the insert it constructs mainLoop and awardLoop with
 * the new username, then NewUserSucc. The lookup and the insert each open and close their own
 * connection. Mismatched passcodes lead to PasswordMismatch and a taken name to UserExist; both
 * clear the passcode fields.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class NewUser extends JPanel {

	public static final String DBDRIVER = "org.gjt.mm.mysql.Driver";
	public static final String DBURL = "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER = "root";
	public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER";
	Connection conn = null;
	Statement stmt = null;

	public NewUser() {
		this.setLayout(null);
		// All widgets sit on the inner panel pn, which is 500 by 375 at the origin; both panels
		// use null layouts, so each child's bounds fix its place.
		JPanel pn = new JPanel();
		JLabel userName = new JLabel();
		JLabel Password01 = new JLabel();
		JLabel Password02 = new JLabel();
		JTextField FDname = new JTextField();
		JPasswordField pw1 = new JPasswordField();
		JPasswordField pw2 = new JPasswordField();
		JButton enter = new JButton();
		JButton reset = new JButton();
		JLabel lb3 = new JLabel();
		Font fnt = new Font("Arial Rounded MT Bol", Font.PLAIN, 20);
		Font fnt02 = new Font("Arial Rounded MT Bol", Font.BOLD, 20);
		pn.setLayout(null);

		userName.setText("Choose a UserName_");
		Password01.setText("Choose a Passcode_");
		Password02.setText("Confirm your Passcode_");
		enter.setText("Enter");
		reset.setText("Reset");
		enter.setFont(fnt);
		reset.setFont(fnt);
		userName.setFont(fnt);
		Password01.setFont(fnt);
		Password02.setFont(fnt);
		lb3.setText("Create New Accounts");
		lb3.setFont(fnt02);
		lb3.setBounds(10, 0, 250, 50);
		userName.setBounds(10, 35, 500, 50);
		Password01.setBounds(10, 65, 500, 50);
		Password02.setBounds(10, 95, 500, 50);
		FDname.setBounds(250, 45, 175, 30);
		pw1.setBounds(250, 75, 175, 30);
		pw2.setBounds(250, 105, 175, 30);
		enter.setBounds(65, 150, 125, 30);
		reset.setBounds(220, 150, 125, 30);
		pn.setBounds(0, 0, 500, 375);

		reset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Reset clears only the two passcode fields, not the chosen username.
				if (e.getSource() == reset) {
					pw1.setText("");
					pw2.setText("");

				}

			}

		});

		enter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				{
					String p1 = pw1.getText();
					String p2 = pw2.getText();
					String Username = FDname.getText();
					// Check stays null unless the lookup returns a row, and only a null Check
					// allows the insert.
					String Check = null;
					// The comparison is case-sensitive: "abc" and "abc" pass, but "abc" and "ABC"
					// lead to PasswordMismatch.
					if (p1.equals(p2)) {
						Connection conn = null;
						PreparedStatement stmt = null;
						PreparedStatement pstmt = null;
						ResultSet rs = null;
						String name = "SELECT username FROM user_info WHERE username = ?";
						try {
							// In the lookup phase every failure reports SystemError and returns,
							// so no insert is attempted after a failed check.
							Class.forName(DBDRIVER);
						} catch (ClassNotFoundException e1) {
							e1.printStackTrace();
							new SystemError();
							return;
						}
						try {
							conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
						} catch (SQLException e1) {

							e1.printStackTrace();
							new SystemError();
							return;
						}
						try {
							pstmt = conn.prepareStatement(name);
							pstmt.setString(1, Username);
						} catch (SQLException e1) {

							e1.printStackTrace();
							new SystemError();
							return;
						}
						try {
							rs = pstmt.executeQuery();
						} catch (SQLException e1) {

							e1.printStackTrace();
							new SystemError();
							return;
						}
						try {
							// Any matching row makes Check non-null; for example, an existing user
							// "sam" sets Check to "sam" and the branch below shows UserExist.
							while (rs.next()) {
								Check = rs.getString(1);
							}
							// This connection is closed before the insert phase opens a new one on
							// the same local variable.
							conn.close();
						} catch (SQLException e1) {

							e1.printStackTrace();
							new SystemError();
							return;
						}

						if (Check == null) {
							String sql = "INSERT INTO user_info (username, password) VALUES (?, ?)";
							// Unlike the lookup, the first insert steps report through SystemError
							// without returning; only a failed executeUpdate returns before
							// mainLoop and awardLoop run.
							try {
								Class.forName(DBDRIVER);
							} catch (ClassNotFoundException e1) {
								e1.printStackTrace();
								new SystemError();
							}
							try {
								conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
							} catch (SQLException e1) {
								e1.printStackTrace();
								new SystemError();
							}
							try {
								stmt = conn.prepareStatement(sql);
								stmt.setString(1, Username);
								// The passcode is stored as the value from LoginCheck.hash, the
								// same call ChangePasscode uses.
								stmt.setString(2, LoginCheck.hash(p1));
							} catch (SQLException | GeneralSecurityException e1) {
								e1.printStackTrace();
								new SystemError();
							}
							try {
								stmt.executeUpdate();
							} catch (SQLException e1) {
								e1.printStackTrace();
								new SystemError();
								return;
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
							try {
								// These run only after the user_info row exists; if either throws
								// ClassNotFoundException or SQLException, NewUserSucc is not
								// constructed.
								new mainLoop(Username);
								new awardLoop(Username);
								new NewUserSucc();
							} catch (ClassNotFoundException e1) {
								e1.printStackTrace();
								new SystemError();
							} catch (SQLException e1) {
								e1.printStackTrace();
								new SystemError();
							}
						} else {
							new UserExist();
							pw1.setText("");
							pw2.setText("");
						}
					} else {
						new PasswordMismatch();
						pw1.setText("");
						pw2.setText("");
					}
				}
			}
		});

		pn.add(lb3);
		pn.add(FDname);
		pn.add(pw1);
		pn.add(pw2);
		pn.add(userName);
		pn.add(Password01);
		pn.add(Password02);
		pn.add(enter);
		pn.add(reset);
		this.add(pn);
	}

	/**
	 * Test harness that shows the panel in its own frame, which is disposed on close.
	 */
	public static void main(String[] args) {
		JFrame fr = new JFrame("Create New Account");
		fr.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				fr.dispose();
			}
		});
		NewUser pn = new NewUser();
		fr.add(pn);
		fr.setBounds(450, 200, 450, 250);
		fr.setVisible(true);
		new NewUser();
	}
}
