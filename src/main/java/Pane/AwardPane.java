/*
 * Loads one award row and the progress of its child requirements, then builds a stacked Swing
 * panel where the user sets the status, date and description, flags trouble and opens the
 * worksheet. The static AwardPane method does all of the building in one call: it opens the
 * connection, reads the row into locals, counts finished requirements for the progress bar,
 * creates the components and then attaches the listeners. The listeners run later on the event
 * thread and write to generalaward through whatever connection conn holds at click time. Trouble
 * changes are written at once, while description, date and status are written only on Save. main
 * applies the Nimbus look and shows one panel in a scrolling frame.
 */
package Pane;

import Login.SystemError;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

/**
 * Builds one award's detail panel from the generalaward table and writes edits back through the
 * shared static connection. Each call to AwardPane closes the last conn, opens a new one and
 * overwrites troubleIndicater and DBAttachment, so the listeners of an earlier panel see the values
 * of the latest one.
 */
public class AwardPane {

	/*
	 * 	PLEASE CHANGE!
	 */

	public static final String DBDRIVER 	= "org.gjt.mm.mysql.Driver"; 	// JDBC格式
	/**
	 * Connection settings used by every call of AwardPane; the database named by the caller is
	 * selected afterwards with USE, so the database in this URL is only the starting one.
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
	/**
	 * Used only to run the USE statement; the queries and updates go through separate prepared
	 * statements.
	 */
	public static Statement stmt   			= null;

	/**
	 * Trouble flag of the most recently built panel, as read from the row; the Mark button flips
	 * it and the Save listener reads it.
	 */
	public static int troubleIndicater 		= 0;
	/**
	 * Worksheet resource path from column 10, read by the attachment button when it is clicked
	 * rather than when the panel is built.
	 */
	public static String DBAttachment 		= null;

    /**
     * Requires an existing database name and an award key; driver and SQL errors propagate to the
     * caller and no panel is returned. The same award key is the WHERE value for every later
     * update.
     */
    public static JPanel AwardPane(String database, String Award) throws SQLException, ClassNotFoundException {

    	//JDBC variables
	    String DBTitle    					= null;
	    String DBInfo     					= null;
	    String DBLinkName					= null;
	    String DBLinkString					= null;
	    int DBStatus      					= 0;
	    String DBDate	  					= null;

	    String DBDescription              	= null;
	    String DBChildTable               	= null;
	    String DBChildname                	= null;
	    int DBTrouble                      	= 0;
		
	    //The statement to execute
	    String useDatabase  				= "USE " + database;

	    // Loads the driver class so DriverManager can find it; a missing driver surfaces here as
	    // ClassNotFoundException.
	    Class.forName(DBDRIVER);
	        
	    // Closing the previous connection also closes the statements made from it; panels built
	    // earlier then write through the new conn assigned below.
	    if (conn != null) {
	    	conn.close();
	    }
	    // 連結成功
	    conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);

	    // create的statement
	    stmt = conn.createStatement();

	    // Executing statements
	    PreparedStatement pstmt  			= null;       
	    
	    // Selecting the database first lets the unqualified table names in the queries and updates
	    // resolve.
	    stmt.executeUpdate(useDatabase);

		String cmd1_Search					= "SELECT * FROM generalaward WHERE award = ?; ";
		System.out.println(cmd1_Search);
		pstmt  								= conn.prepareStatement(cmd1_Search);
		// Binding the award as a parameter matches it as an exact string.
		pstmt.setString(1, Award);
		ResultSet rs   						= null;	
		
		rs									= pstmt.executeQuery();
		
		// Columns are read by position, so this mapping depends on the column order of
		// generalaward; if several rows match, the last one read wins.
		while(rs.next()) {
        	DBTitle		      			    = rs.getString(1);
    		DBInfo			      			= rs.getString(2);
    		DBDescription	      			= rs.getString(3);
    		DBLinkName			  		    = rs.getString(4);
    		DBLinkString			      	= rs.getString(5);
    		DBDate	      						= rs.getString(6);
    		
    		DBTrouble							= rs.getInt(7);
    		DBChildTable		      			= rs.getString(8);
    		DBChildname		  		    		= rs.getString(9);
    		DBAttachment						= rs.getString(10);
    		DBStatus		  			   		= rs.getInt(11);
		}
		
		pstmt.close();
		//Progress bar
		String progressSearch					= "SELECT status FROM voyageur_pathfinder_award WHERE Award LIKE ?;";
		System.out.println(progressSearch);

		pstmt  									= conn.prepareStatement(progressSearch);
		// Requirements count toward this award when their Award column contains the child name
		// anywhere, so rows whose name merely includes it are counted too.
		pstmt.setString(1, "%" + DBChildname + "%");
		rs   									= pstmt.executeQuery();

		int total = 0;
		int completed = 0;
		while(rs.next()) {
			// Only status 2 counts as completed; every matching row adds to the total.
			if (rs.getInt(1)== 2) {
				completed++;
			}
			total++;
		}		
		pstmt.close();
		// Integer percentage rounded down: 3 of 7 done gives 300/7 = 42, and no rows gives 0
		// instead of a division by zero.
		int percent = total == 0 ? 0 : (completed*100) / total;
		System.out.println(completed + "/" + total + " = " + percent);

	    /*
	     * 		Main Encoder
	     * 	PLEASE Read correctly in this section!
	     * 	This is our main layout of the program thus please 
	     * note any changes that you need to make!!
	     */

		//Global everyone that needs to be global
	    JLabel award					= new JLabel();
	    JPanel addition					= new JPanel();
	    JPanel trouble					= new JPanel();

	    JPanel Header					= new JPanel();
	    JPanel title      				= new JPanel();
	    JPanel req_info   				= new JPanel();
	    JPanel info       				= new JPanel();
	    JPanel text       				= new JPanel();
	    JPanel des1       				= new JPanel();
	    JPanel des2       				= new JPanel();
	    JPanel attbtn       				= new JPanel();	

	    // Runs of spaces act as horizontal spacers in the FlowLayout rows; their width depends on
	    // the font each label is given.
	    JLabel empty01					= new JLabel("                                                       ");
	    JLabel empty02					= new JLabel("                       ");
	    JLabel empty03					= new JLabel("              ");
	    JLabel empty04					= new JLabel("                       ");
	    JLabel empty05					= new JLabel("                                                                                             ");
	    JLabel empty06					= new JLabel(" ");


	    // Read-only, transparent, word-wrapped area used as a multi-line label for the requirement
	    // info.
	    JTextArea req     				= new JTextArea(1,35);
	    JLabel finish						= new JLabel();
	    JButton enter						= new JButton();
	    // Item order must match the stored status, because the selected index 0, 1 or 2 is what
	    // Save writes back as the status.
	    JComboBox cbox						= new JComboBox();

	    // Stay null unless the link resource resolves; the final layout checks link for null to
	    // decide whether to add the link row.
	    JLabel linkD						= null;
	    LinkLabel link						= null;

    
	    JTextArea description 			= new JTextArea(5, 25);
	    JTextField date						= new JTextField(8);
	    
	    
	    // Every section below is stacked top to bottom in the order it is added at the end of this
	    // method.
	    JPanel returnPane   			= new JPanel();
	    returnPane.setSize(new Dimension(495,600));
	    returnPane.setLayout(new BoxLayout(returnPane ,BoxLayout.Y_AXIS));
	    returnPane.setBackground(null);
	    returnPane.setUI(new infoPane.MyPanelUI());
	    returnPane.setSize(new Dimension(495,600));
		
	    addition.setLayout(new FlowLayout(FlowLayout.LEFT));
	    des2.setLayout(new BoxLayout(des2 ,BoxLayout.Y_AXIS));
	    text.setLayout(new FlowLayout(FlowLayout.LEFT));
	    Header    .setSize(600,100);
	    title      .setLayout(new GridLayout(2,1,5,5));
	    attbtn        .setLayout(new FlowLayout(FlowLayout.LEFT));
	    
	    Font fnt01 = new Font("sans-serif", Font.PLAIN, 38);
	    Font fnt02 = new Font("sans-serif", Font.PLAIN, 28);
	    Font fnt03 = new Font("sans-serif", Font.PLAIN, 24);
	    
	    //Set all of these to an invisible background for further credits!
	    trouble.setBackground(null);
	    trouble.setOpaque(false);
	    Header   .setBackground(null);
	    Header   .setOpaque(false);
	    title     .setBackground(null);
	    title     .setOpaque(false);
	    addition     .setBackground(null);
	    addition     .setOpaque(false);
	    req_info    .setBackground(null);
	    req_info    .setOpaque(false);
	    info      .setBackground(null);
	    info      .setOpaque(false);
	    text      .setBackground(null);
	    text      .setOpaque(false);
	    des1      .setBackground(null);
	    des1      .setOpaque(false);
	    des2      .setBackground(null);
	    des2      .setOpaque(false);
	    attbtn      .setBackground(null);
	    attbtn      .setOpaque(false);

	    JButton save 					= new JButton("Save");
	    save.setFont(fnt02);

	    
	    enter.setFont(fnt02);
	    // Any trouble value other than 1 starts with the Mark as Trouble label.
	    if(DBTrouble == 1) {
	    	enter.setText("Mark as Resolved");
	    }
	    else {
	    	enter.setText("Mark as Trouble");
	    }

	    
	    
	    JButton reset					= new JButton();
	    reset.setText("Reset");
	    reset.setFont(fnt02);
	    
	    JButton attachment				= new JButton();
	    attachment.setFont(fnt02);
	    attachment.setText("View Worksheet...");
	    
	    
	    description.setFont(fnt03);
	    description.setLineWrap(true);
	    description.setWrapStyleWord(true);
	    if(DBDescription!=null) {
	    description.setText(DBDescription);
	    }

	    date.setFont(fnt02);
	    // The placeholder text, trailing space included, is also the exact marker that Save
	    // compares against to skip writing the finished date.
	    if(DBDate==null) {
	    	date.setText("YYYY/MM/DD ");
	    }
	    else {
	    	date.setText(DBDate);
	    }
	    
	    
	    
	    // Leading spaces indent the title within its GridLayout cell.
	    award.setText("      " + DBTitle);
	    award.setFont(fnt01);
	    
	    JLabel status						= new JLabel();
	    status.setText("Status");
	    status.setFont(fnt02);
	    
	    JLabel desc						= new JLabel();
	    desc.setText("                  Add a Description_");
	    desc.setFont(fnt02);
	    
	    
	    //Empty labels, fonts, and field
        empty01.setFont(fnt02);
        
			            
        req	  			.setBackground(null);
        req     		.setOpaque(false);
        req     		.setBackground(new Color(0,0,0,0));
        req     		.setBorder(BorderFactory.createEmptyBorder()); 
        req     		.setWrapStyleWord(true);
        req     		.setLineWrap(true);
        req.setText(DBInfo);
        req.setFont(fnt02);
        req.setEditable(false);
        
        cbox.setFont(fnt02);
        cbox.addItem("Waiting");
        cbox.addItem("Inprogress");        
        cbox.addItem("Finished");       
        // Set before the listener is attached, so the listener does not fire for the initial value
        // and the switch below fills the label instead; a stored status outside 0 to 2 makes
        // setSelectedIndex throw IllegalArgumentException.
        cbox.setSelectedIndex(DBStatus);
        cbox.addActionListener(new ActionListener() {
        	@Override
			public void actionPerformed(ActionEvent e) {
				
				// Keeps the label before the date field in step with the chosen status; nothing is
				// stored until Save is pressed.
				int index = cbox.getSelectedIndex();
				
				switch(index) {
					case 0: {
						finish.setText("        Planning to Start on");
						break;
					}
					case 1: {
						finish.setText("         Started on");  
						break;
					}
					case 2: {
						finish.setText("        Finished on");
						break;
					}
				}
			}
		});
        
        switch(cbox.getSelectedIndex()) {
			case 0: {
				finish.setText("        Planning to Start on");
				break;
			}
			case 1: {
				finish.setText("         Started on");  
				break;
			}
			case 2: {
				finish.setText("        Finished on");
				break;
			}
			
        }
	    
        finish.setFont(fnt02);
        

        // A missing link resource leaves the link unset
        try {
	        // linkD is created before the lookup, so it exists even when link stays null.
	        linkD = new JLabel("External link: ");
	        linkD.setFont(fnt03);
	        
	        // The stored link string is resolved as a classpath resource relative to LinkLabel's
	        // class, and LinkLabel receives that resource's URL string.
	        URL str = LinkLabel.class.getResource(DBLinkString);
	        link = new LinkLabel(DBLinkName, str.toString());
	        link.setFont(fnt03);
        }
        catch(NullPointerException e) {
        	
        }
        
        // The warning icon must be on the classpath: a null URL makes the ImageIcon constructor
        // throw, and the panel is not built.
        URL trbIcn = direPane.class.getResource("Images/badges/icon/warning-icon.png");
        Icon troubleIcon = new ImageIcon(trbIcn);
        JLabel tr = new JLabel(troubleIcon);
        JLabel tr2 = new JLabel("Marked as Trouble");        
      
        // Only the values 0 and 1 are handled; hide and show are the older forms of
        // setVisible(false) and setVisible(true).
        switch(DBTrouble) {
			case 0: {
				enter.setText("Mark as Trouble");
				trouble.hide();
		        System.out.println(troubleIndicater);			
				break;
			}
			case 1: {
				enter.setText("Mark as Resolved");
				trouble.show();
				// The icon and caption are added only for flagged rows; for other rows the panel
				// stays empty and hidden until the button flags it.
				trouble.add(tr);
				trouble.add(tr2);
				break;
			}
        }
        
        JPanel bar					= new JPanel();
        JProgressBar pbar			= new JProgressBar();

        JPanel prb = new JPanel();
        prb.setBackground(null);
        prb.setOpaque(false);
        
        bar.setBackground(null);
        bar.setOpaque(false);        
		
        pbar.setOrientation(SwingConstants.HORIZONTAL);
        pbar.setMinimum(0);
        pbar.setMaximum(100);
		// The range of 0 to 100 matches percent, so the painted string shows it directly as a
		// percentage.
		pbar.setValue(percent);
		pbar.setStringPainted(true);
		pbar.setPreferredSize(new Dimension(800,40));
		pbar.setBorderPainted(true);
		pbar.setFont(fnt02);
        prb.setLayout(new GridLayout(2,1));
        
        prb.setBorder(BorderFactory.createTitledBorder(null, DBTitle,
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.BELOW_TOP, 
                new Font("Calibri", Font.PLAIN, 32), Color.BLACK));
        
		// Raw counts sit above the bar; for example, the label reads 3/7 Requirements Completed
		// while the bar shows 42%.
		prb.add(new JLabel(completed + "/" + total + " Requirements Completed"));
		prb.add(pbar);
		bar.add(prb);
	    
	    // Assigned after the row is read so that the listeners below start from the stored flag;
	    // building another panel later overwrites it.
	    troubleIndicater = DBTrouble;
	    
        reset.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == reset) {
					// Only clears the text area; the stored description changes when Save is
					// pressed afterwards.
					description.setText("");
				}
			}
		}); 
        
        enter.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == enter) {
			        	// Each click flips the flag and writes the new value to the database. At 0
			        	// the button shows "Mark as Trouble"; at 1 it shows "Mark as Resolved".
			        	troubleIndicater = 1 - troubleIndicater;
			        	switch(troubleIndicater) {
							case 0: {
								enter.setText("Mark as Trouble");
								trouble.hide();
								System.out.println(troubleIndicater);
								String updateEditable		= "UPDATE generalaward SET trouble = ? WHERE award = ?;";
								
								// Written immediately, independent of Save; on an SQL failure the
								// stack trace is printed and the button and panel keep their new
								// state.
								try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
									update.setInt(1, troubleIndicater);
									update.setString(2, Award);
									update.executeUpdate();
								} catch (SQLException e1) {
									e1.printStackTrace();
								}
								System.out.println(updateEditable);								
								break;
							}
							case 1: {
								enter.setText("Mark as Resolved");
								trouble.show();
								// Re-adding tr and tr2 on each flag moves them within the same
								// container instead of duplicating them, since add first removes a
								// component from its current parent.
								trouble.add(tr);
								trouble.add(tr2);
								System.out.println(troubleIndicater);
								
								String updateEditable		= "UPDATE generalaward SET trouble = ? WHERE award = ?;";
								
								try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
									update.setInt(1, troubleIndicater);
									update.setString(2, Award);
									update.executeUpdate();
								} catch (SQLException e1) {
									e1.printStackTrace();
								}
								System.out.println(updateEditable);
								break;
							}
			        }
				}
			}
		});
        
        attachment.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == attachment) {
					System.out.println("clicked");
					// Looked up at click time from the static field, so it opens the attachment of
					// the most recently built panel; a missing resource makes toURI throw, and
					// that is caught and ignored, as are failures of browse.
					URL worksheet = direPane.class.getResource(DBAttachment);
					try {
						Desktop.getDesktop().browse(worksheet.toURI());
					}
					catch (Exception w) {
						
					}
				}
			}
		});
        
        save.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() == save) {
					// The values are read at click time, so whatever is on screen when Save is
					// pressed is what gets written.
					String DBWriteIn_Desc = description.getText();
					String DBWriteIn_Date = date.getText();
					int DBWriteIn_Trouble = troubleIndicater;
					int DBWriteIn_Status = cbox.getSelectedIndex(); 
					
					System.out.println("\t" + DBWriteIn_Trouble + "\t" + troubleIndicater);
					
					String updateEditable = null;
                    // The finished column is left out while the field still holds the placeholder,
                    // so the finished value already stored is kept.
                    if(date.getText().equals("YYYY/MM/DD ")) {
	                    updateEditable = "UPDATE generalaward SET description = ?, status =  ?" +
	                                        " WHERE award = ?;";
                    }
                    else {
	                    updateEditable = "UPDATE generalaward SET description = ?, finished = ?, status =  ?" +
	                            " WHERE award = ?;";
                    }
                    System.out.println(date.getText());
					System.out.println(updateEditable);
				
					try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
						// Parameter numbering follows the chosen statement: with a date it is 1
						// description, 2 date, 3 status, 4 award; without one it is 1 description,
						// 2 status, 3 award.
						int param = 1;
						update.setString(param++, DBWriteIn_Desc);
						// The finished date is only written when one was entered
						if(!DBWriteIn_Date.equals("YYYY/MM/DD ")) {
							update.setString(param++, DBWriteIn_Date);
						}
						update.setInt(param++, DBWriteIn_Status);
						update.setString(param, Award);
						update.executeUpdate();
					} catch (SQLException e1) {
						e1.printStackTrace();
						// On failure the stack trace is printed and a SystemError is constructed.
						new SystemError();
					}
				}
			}
		});
	    
	    title     			.add(award);
	    // When no link was built, linkD or link is null, and add throws before the rest of the
	    // block. The addition panel is only shown when the link was built.
	    try {
	    	addition .add(empty04);
	    	addition .add(linkD);
	    	addition .add(link);
	    }
	    catch(NullPointerException e) {
	    	
	    }
        req_info    .add(req);
		
	    info     .add(status);
	    info     .add(cbox);	    		    
	    info     .add(finish);
	    info     .add(date);
	    
	    text     .add(desc);
	    text	.add(empty05);	    
	    text	.add(trouble);
	    
	    des2	.add(enter);
	    des2   .add(empty06);
	    des2    .add(reset);
	    des1      .add(description);
	    des1              .add(empty03);
	    des1              .add(des2);
	    
	    attbtn              .add(empty02);
	    attbtn                  .add(attachment);
	    attbtn                  .add(empty01);
	    attbtn                  .add(save);
	    
	    // Header is an empty spacer panel at the top, and addition is added only when a link label
	    // was built.
	    returnPane.add(Header);
	    returnPane.add(title); 	    
	    returnPane.add(req_info);
	    if(link != null) {
	    	returnPane.add(addition);
	    }
	    returnPane.add(bar);
	    returnPane.add(info);
	    returnPane.add(text);	    
	    returnPane.add(des1);
	    returnPane.add(attbtn);
	    
		return returnPane;
    }

	/**
	 * The look and feel is set before any component is created so that all of them use Nimbus;
	 * failures are printed and the default look is kept.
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
        // Builds the panel for the database named username and the award VoyageurAward; driver or
        // SQL errors end main.
        JPanel pn = AwardPane("username", "VoyageurAward");
        
        JScrollPane sp = new JScrollPane(pn,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        // Each arrow or wheel step scrolls 40 pixels.
        Bar.setUnitIncrement(40);
        
        fr.add(sp);
            
        fr.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Closing the window disposes only this frame.
        fr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        fr.setVisible(true);
	}
}
