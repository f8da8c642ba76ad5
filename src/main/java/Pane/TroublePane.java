/*
 * Queries every requirement row whose trouble flag is 1 and renders each one as a titled box
 * holding its requirement number and info text, under a Troubles heading. TroublePane builds
 * everything in one call: it sets up the heading, opens its own connection, selects the caller's
 * database and adds one box per row as the result set is read. main applies the Nimbus look and
 * shows the list in a scrolling frame.
 */
package Pane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

/**
 * Lists every requirement flagged as trouble, one titled box per row, sharing static connection
 * fields in the same way as AwardPane; the connection is closed once the list is built.
 */
public class TroublePane {

	/*
	 * 	PLEASE CHANGE!
	 */

	public static final String DBDRIVER 	= "org.gjt.mm.mysql.Driver"; 	// JDBC格式
	/**
	 * These are the same settings as AwardPane's but separate fields, so this class's conn and
	 * stmt are independent of AwardPane's.
	 */
	public static final String DBURL 		= "jdbc:mysql://localhost:3306/javabase"; // JDBC路徑
	public static final String DBUSER 		= "root"; 						// user
	public static final String DBPASS 		= "DB_PASSWORD_PLACEHOLDER"; 	// password

	/*
	 * Example under MySQL
	 * ‘jdbc:mysql://127.0.0.1/(DatabaseName)'
	 */

	//Global Javabase 'Database' variables
	public static Connection conn   		= null;
	public static Statement stmt   			= null;

	/**
	 * Overwritten for each row during the build; afterwards they hold the last row's values, or
	 * their earlier values when no row matched.
	 */
	public static String DBTitle    		= null;
    public static int DBRequirement 		= 0;
    public static String DBInfo     		= null;  

	
    /**
     * Driver and SQL errors propagate; the heading is built before the query, but a failure
     * returns no panel.
     */
    public static JPanel TroublePane(String database) throws SQLException, ClassNotFoundException 
    {
    	JPanel returnPane     				= new JPanel();
    	
		returnPane.setLayout(new BoxLayout(returnPane ,BoxLayout.Y_AXIS));
		returnPane.setBackground(null);
	    returnPane.setUI(new infoPane.MyPanelUI());
	    returnPane.setSize(new Dimension(495,600));
		
		Font fnt02 = new Font("sans-serif", Font.PLAIN, 28);
		
		JPanel Header               		= new JPanel();
        Header.setSize(600,100);
        Header.setBackground(null);
        Header.setOpaque(false);

		JPanel title              			= new JPanel();
		

		title.setLayout(new FlowLayout(FlowLayout.LEFT));
		JLabel label 						= new JLabel("    Troubles");
		label.setFont(new Font("Calibri Light (Headings)", Font.PLAIN, 46));
		title.add(label);
		
		title.setBackground(null);
		title.setOpaque(false);
		
		returnPane.add(Header);
		returnPane.add(title);	
		
		//Beginning of query into database
		
	    Class.forName(DBDRIVER);
	        
	    // A connection left open by a failed build is closed here.
	    if (conn != null) {
	    	conn.close();
	    }
	       // 連結成功
	    conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);

	    // create的statement
	    stmt = conn.createStatement();

	    // Executing statements
	    PreparedStatement pstmt  			= null;       
	    
	    // Columns are read by position in this order: requirement number, award name, info text.
	    String cmd1_Search					= "SELECT requirement, Award, req_info FROM voyageur_pathfinder_award WHERE trouble  = 1;";
	    String useDatabase  				= "USE " + database;
	    // The database must be selected before the query runs so the unqualified table name
	    // resolves.
	    stmt.executeUpdate(useDatabase);
	
		pstmt  								= conn.prepareStatement(cmd1_Search);
		ResultSet rs   						= null;	
		
		rs									= pstmt.executeQuery();
		
		// When no row matches, the panel holds only the spacer and the heading.
		while(rs.next()) {
        	DBRequirement		      		= rs.getInt(1);
        	DBTitle		      				= rs.getString(2);
    		DBInfo			      			= rs.getString(3);
		
    		JPanel prb = new JPanel();
    		prb.setBackground(null);
    	    prb.setOpaque(false);
    	    
    	    JPanel bar = new JPanel();
    	    bar.setBackground(null);
    	    bar.setOpaque(false);
    	    
    		JTextArea req       				= new JTextArea(1,35);
			req.setBackground(null);
			req.setOpaque(false);
			req.setBackground(new Color(0,0,0,0));
			req.setBorder(BorderFactory.createEmptyBorder()); 
			req.setWrapStyleWord(true);
			req.setLineWrap(true);
			// The leading newline puts a blank line between the requirement label and its text.
			req.setText("\n" + DBInfo);
			req.setFont(fnt02);

			JPanel requirementPanel = new JPanel();
			requirementPanel.setBackground(null);
			requirementPanel.setOpaque(false);
			requirementPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			JLabel labelRequirement = new JLabel("Requirement " + DBRequirement);
			labelRequirement.setFont(fnt02);
			requirementPanel.add(labelRequirement);
			
		    prb	.setLayout(new BoxLayout(prb, BoxLayout.Y_AXIS));
		 
		    // Each box is titled with the award name, so requirements from several awards can be
		    // told apart.
		    prb	.setBorder(BorderFactory.createTitledBorder(null, DBTitle,
						       TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.BELOW_TOP,
						       new Font("Calibri", Font.PLAIN, 32), Color.BLACK));
    	
			prb.add(requirementPanel);
			prb.add(req);
			bar.add(prb);
			// Each box is wrapped in its own FlowLayout panel and stacked in the order the query
			// returns the rows.
			returnPane.add(bar);
        }
		// Closing the connection closes its statements and result set too.
		conn.close();
		return returnPane;
	}	
	
	/**
	 * Shows the list for the database named username using the Nimbus look; look-and-feel failures
	 * are printed and ignored.
	 */
	public static void main(String[] args) throws SQLException, ClassNotFoundException {
        //declare our look and feel join to this class
        String lookAndFeel = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
        try {
            //try we can set out look and feel
            UIManager.setLookAndFeel(lookAndFeel);
            UIManager.put("nimbusOrange", new Color(42, 92, 180));

      	
        } catch (ClassNotFoundException e) {
                e.printStackTrace();
        } catch (InstantiationException e) {
                e.printStackTrace();
        } catch (IllegalAccessException e) {
                e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
                e.printStackTrace();
        }
        JFrame fr = new JFrame();
        JPanel pn = TroublePane("username");
        
        JScrollPane sp = new JScrollPane(pn,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        Bar.setUnitIncrement(40);
        
        fr.add(sp);
            
        fr.setExtendedState(JFrame.MAXIMIZED_BOTH);
        fr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        fr.setVisible(true);
	}
}
