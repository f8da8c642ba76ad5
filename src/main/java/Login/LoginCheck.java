package Login;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Checks a user name and passcode against the accounts in javabase.user_info.
 */
public class LoginCheck {

	public static final String DBDRIVER = "org.gjt.mm.mysql.Driver";
	public static final String DBURL = "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER = "root";
	public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER";

	private String username;
	private String passcode;

	public LoginCheck(String username, String passcode) {
		this.username = username;
		this.passcode = passcode;
	}

	/**
	 * True when user_info holds this user name with this passcode.
	 */
	public boolean validate() throws SQLException, ClassNotFoundException {
		Class.forName(DBDRIVER);
		try (Connection conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
				PreparedStatement pstmt = conn
						.prepareStatement("SELECT username FROM user_info WHERE username = ? AND password = ?")) {
			pstmt.setString(1, username);
			pstmt.setString(2, passcode);
			try (ResultSet rs = pstmt.executeQuery()) {
				return rs.next();
			}
		}
	}
}
