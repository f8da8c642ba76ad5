/*
 * Opens a JDBC connection to a local MySQL server and switches to the database named by the
 * caller. It then creates the generalaward table and inserts six award rows built from the text
 * constants in the constructor. Before closing the connection it prints two of the insert
 * statements.
 */
package Login;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Creates the generalaward table in the given database and fills it with fixed award rows when
 * constructed, then closes its connection.
 */
public class awardLoop {
	
	/**
	 * Loaded by name in the constructor so that DriverManager has a driver for the jdbc:mysql URL.
	 */
	public static final String DBDRIVER	= "org.gjt.mm.mysql.Driver";
	/**
	 * The URL names a default database, but the constructor's USE statement switches to the one
	 * passed in before the table is created.
	 */
	public static final String DBURL		= "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER		= "root";
	public static final String DBPASS		= "DB_PASSWORD_PLACEHOLDER";
	
	
	/**
	 * Both are set at the start of the constructor, used only there, and the connection is closed
	 * at its end.
	 */
	Connection conn = null;
	Statement stmt = null;
	
	
	/**
	 * USE must run first so that the CREATE TABLE and the inserts land in the given database. If
	 * any statement fails, the SQLException leaves the constructor and the remaining statements do
	 * not run.
	 */
	public awardLoop(String database) throws SQLException, ClassNotFoundException{
		
		Class.forName(DBDRIVER);
		conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
		stmt = conn.createStatement();
		
		String useDatabase = "USE " + database;
		
		// There is no IF NOT EXISTS, so building a second instance against the same database
		// throws at this statement. Columns that an insert leaves out get NULL, except trouble,
		// which becomes false, and status, which becomes 0.
		String createTable = "CREATE TABLE generalaward(" +
			"  Award            VARCHAR(80)    NULL," +
			"  req_info         MEDIUMBLOB      NULL," +
			"  description      BLOB            NULL," +
			"  ex_link          VARCHAR(100)     NULL," +
			"  linkURL          VARCHAR(100)    NULL," +
			"  finished         DATE           NULL," +
			"  trouble          BOOLEAN         DEFAULT false," +
			"  child_table      VARCHAR (40)    NULL," +
			"  child_name       VARCHAR (40)    NULL," +
			"  attachment       LONGBLOB        NULL," +
			"  status            INT             DEFAULT 0" +
			");";	
		
		
		// These texts are pasted between single quotes into the INSERT strings below, so none of
		// them may contain a single quote.
		String voyageur = "By earning the Voyageur level of all four Activity Badges (and a number"
			+ " of Challenge Badges), Scouts develop and demonstrate a broad base of"
			+ " knowledge and skills in Citizenship, Leadership, Personal Development"
			+ " and Outdoor Skills areas.";
		
		String pathfinder = "By earning the Pathfinder level of the four Activity Badges (and more"
			+ " Challenge Badges), Scouts develop advanced knowledge and skills in"
			+ " Citizenship, Leadership, Personal Development and Outdoor Skills areas.";
		
		String link = "Links/Award/Gen.pdf";
		
		// The \n is a real newline and is stored as part of req_info.
		String yearRoundCamper = "The award has three parts, each representing one of the three camping periods. There are no time restrictions on how long you may take to earn the Year-Round Camper Award. When you satisfactorily complete the requirements for a camping season, the appropriate section of the award will be presented to you.\n "
			+ "The award has three parts, each representing one of the three camping periods. There are no time restrictions on how long you may take to earn the Year-Round Camper Award. When you satisfactorily complete the requirements for a camping season, the appropriate section of the award will be presented to you.";
		
		String worldConservation = "To demonstrate a Scouts concern for the environment and awareness of the global need for conservation. ";
		
		String challenge = "View detail information about challenge badges on page 129-208 of Canadian Scouts Handbook; or visit Scouts Canada website. ";
		
		String master = "The Chief Scouts Award is the highest award which can be achieved at the Scout level in Scouts Canada. It was inaugurated in 1973 by then Governor General of Canada Roland Michener. The award was created to provide recognition for Scouts when the Scout program was divided into the Scout and Venturer sections. \n";
		
		
		// Every row uses the same child_table value. The rows differ only in which optional
		// columns they fill; for example, the camper and conservation rows leave attachment NULL.
		String insertvoyageur = "INSERT INTO generalaward (Award, req_info, child_table,child_name, attachment)" +
		"VALUES('VoyageurAward', '" + voyageur + "', 'voyageur_pathfinder_award', 'Voyageur' , '"+ link +"');";
		
		String insertpathfinder = "INSERT INTO generalaward (Award, req_info, child_table,child_name, attachment)" +
		"VALUES('PathfinderAward', '" + pathfinder + "','voyageur_pathfinder_award',  'Pathfinder', '"+ link +"');";
		
		String insertcamper = "INSERT INTO generalaward (Award, req_info, child_table, child_name)" +
		"VALUES('YearRoundCamper', '" + yearRoundCamper + "','voyageur_pathfinder_award', 'YearRoundCamper');";
		
		String insertworldConservation = "INSERT INTO generalaward (Award, req_info, child_table, child_name)" +
		"VALUES('World Conservation Award', '" + worldConservation + "','voyageur_pathfinder_award', 'World Scout Environmental Award');";
		
		// This is the only row that sets ex_link and linkURL.
		String insertChallenge = "INSERT INTO generalaward (Award, req_info, child_table, child_name, ex_link, linkURL)" +
		"VALUES('ChallengeAwards', '" + challenge + "','voyageur_pathfinder_award', 'ChallengeAwards', "
		+ "'Site for Challenge Badges', 'Links/Badge_Requirements.pdf');";
		
		// child_name is stored here as an empty string rather than NULL.
		String insertMaster = "INSERT INTO generalaward (Award, req_info, child_table, child_name, attachment)" +
		"VALUES('Chief Scouts Award', '" + master + "','voyageur_pathfinder_award', '', 'Links/Award/ChiefScoutsAwardWorkbook.pdf');";
		
		
		
		stmt.executeUpdate(useDatabase);
		stmt.executeUpdate(createTable);
		stmt.executeUpdate(insertvoyageur);
		stmt.executeUpdate(insertpathfinder);
		stmt.executeUpdate(insertcamper);
		stmt.executeUpdate(insertworldConservation);
		stmt.executeUpdate(insertChallenge);
		stmt.executeUpdate(insertMaster);
		
		
				
		// Prints only the first two insert statements.
		System.out.println("\n\n\n" + insertvoyageur + "\n" + insertpathfinder);
		conn.close();
		
	}
	
	
	/**
	 * Passes the literal database name username, which must already exist on the server or the USE
	 * statement fails.
	 */
	public static void main(final String[] args) throws SQLException, ClassNotFoundException{
		new awardLoop("username");
	}
	
	
	
}
