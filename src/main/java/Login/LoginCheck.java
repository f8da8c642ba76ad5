package Login;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Checks a user name and passcode against the accounts in javabase.user_info, which hold each
 * passcode as a salted PBKDF2 hash.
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
	public boolean validate() throws SQLException, ClassNotFoundException, GeneralSecurityException {
		Class.forName(DBDRIVER);
		try (Connection conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
				PreparedStatement pstmt = conn.prepareStatement("SELECT password FROM user_info WHERE username = ?")) {
			pstmt.setString(1, username);
			try (ResultSet rs = pstmt.executeQuery()) {
				if (!rs.next()) {
					return false;
				}
				// hash() writes "salt:hash" in Base64, and Base64 never contains ':'. A value with
				// no colon or with more than one makes the length check below fail, so it counts
				// as a mismatch and throws nothing.
				String[] stored = rs.getString(1).split(":");
				Base64.Decoder base64 = Base64.getDecoder();
				// MessageDigest.isEqual looks at every byte rather than stopping at the first
				// difference, so a wrong passcode takes as long to refuse however close it is.
				return stored.length == 2
						&& MessageDigest.isEqual(base64.decode(stored[1]), pbkdf2(passcode, base64.decode(stored[0])));
			}
		}
	}

	/** The passcode as user_info stores it: a new random salt and the PBKDF2 hash, in Base64. */
	public static String hash(String passcode) throws GeneralSecurityException {
		// A 16-byte salt is 24 Base64 characters and the 32-byte hash is 44, so a stored value is
		// 24 + 1 + 44 = 69 characters.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		Base64.Encoder base64 = Base64.getEncoder();
		return base64.encodeToString(salt) + ":" + base64.encodeToString(pbkdf2(passcode, salt));
	}

	/**
	 * The iteration count and key length are not stored with the hash. Changing 310000 or 256
	 * makes every existing account fail validate().
	 */
	private static byte[] pbkdf2(String passcode, byte[] salt) throws GeneralSecurityException {
		return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(passcode.toCharArray(), salt, 310000, 256)).getEncoded();
	}
}
