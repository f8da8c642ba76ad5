/*
 * Builds the editable detail panel for one requirement of an award. infoPane opens a fresh MySQL
 * connection and switches to the given database. It reads the matching row of
 * voyageur_pathfinder_award and lays its values into labels, a status combo box, a date field and
 * a description area, stacked vertically. The static fields conn, stmt, troubleIndicater and
 * DBAttachment are shared by every panel built here, and each call replaces them. The button
 * listeners write back to the same row through conn: the trouble button updates the trouble column
 * at once, while Save writes description, status and, when entered, the finish date.
 */
package Pane;

import Login.SystemError;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.plaf.PanelUI;

public class infoPane {
    /**
     * The driver class is loaded by name before connecting, and DBURL, DBUSER and DBPASS are
     * handed unchanged to DriverManager.getConnection.
     */
    public static final String DBDRIVER="org.gjt.mm.mysql.Driver";
    public static final String DBURL="jdbc:mysql://localhost:3306/javabase";
    public static final String DBUSER="root";
    public static final String DBPASS="DB_PASSWORD_PLACEHOLDER";

    /**
     * Static so the listeners of a built panel can still reach it after infoPane returns; they
     * read conn at click time, so they use whichever connection the latest call opened.
     */
    public static Connection conn = null;
    public static Statement stmt=null;

    /**
     * Holds the stored trouble value; the "enter" button flips it and writes the new value on each
     * click. It is shared by every panel built by this class.
     */
    public static int troubleIndicater = 0;
    /**
     * Attachment path from the last row read; the worksheet button resolves it only when clicked,
     * so it reflects the panel built most recently.
     */
    public static String DBAttachment = null;

    /**
     * The row's status must be a valid index for the three-item combo box (0 to 2), or
     * setSelectedIndex throws IllegalArgumentException; SQLException comes from connecting or
     * querying and ClassNotFoundException from a missing driver class.
     */
    public static JPanel infoPane(String database, String Award, int requirement) throws SQLException, ClassNotFoundException {
        JLabel award = new JLabel();
        JLabel award2 = new JLabel();

        // These defaults survive when no row matches: numbers stay 0 and strings null, so the
        // header reads "Requirement 0" and the title label shows "      null".
        int DBRequirement = 0;
        String DBTitle = null;
        String DBInfo = null;
        String DBLinkName = null;
        String DBLinkString = null;
        int DBStatus = 0;
        String DBDate = null;
        String DBDescription = null;
        int DBTrouble = 0;

        JPanel addition = new JPanel();
        JPanel trouble = new JPanel();
        JPanel Header = new JPanel();
        JPanel title = new JPanel();
        JPanel req_info = new JPanel();
        JPanel info = new JPanel();

        JPanel text = new JPanel();
        JPanel des1 = new JPanel();
        JPanel des2 = new JPanel();
        JPanel attbtn = new JPanel();
            attbtn.setLayout(new GridLayout(2,1));


        // Runs of spaces act as fixed-width spacers inside the flow layouts; their width follows
        // the label font, which only empty01 changes.
        JLabel empty01 = new JLabel("                                                       ");
        JLabel empty02 = new JLabel("                       ");
        JLabel empty03 = new JLabel("              ");
        JLabel empty04 = new JLabel("                       ");
        JLabel empty05 = new JLabel("                                                                                             ");
        JLabel empty06 = new JLabel(" ");

        JTextArea req = new JTextArea(1,35);
        JLabel finish = new JLabel();
        JButton enter = new JButton();
        JComboBox cbox = new JComboBox();
        JLabel linkD = null;
        LinkLabel link = null;
        JTextArea description = new JTextArea(5,25);
        JTextField date = new JTextField(8);

        JPanel returnPane = new JPanel();


        // USE switches the connection's default schema from the one in DBURL to the given
        // database, so the unqualified table name in the queries resolves there.
        String useDatabase = "USE "+database;

        Class.forName(DBDRIVER);
        // The previous connection is closed before conn is reassigned, so only one connection is
        // held open by this class at a time.
        if (conn != null) {
            conn.close();
        }
        conn = DriverManager.getConnection(DBURL,DBUSER,DBPASS);
        stmt = conn.createStatement();

        PreparedStatement pstmt = null;

        stmt.executeUpdate(useDatabase);

        String cmd1_Search = "SELECT * FROM " + "voyageur_pathfinder_award"+ " WHERE award = ? " +
                                "AND requirement = ?; ";

        // Award and requirement are bound as parameters, while the table name is fixed text.
        pstmt = conn.prepareStatement(cmd1_Search);
        pstmt.setString(1, Award);
        pstmt.setInt(2, requirement);
        ResultSet rs = null;

        rs = pstmt.executeQuery();

        // Columns are read by position, so the table's order must be requirement, title, info,
        // description, link name, link path, finish date, trouble, attachment, status; if several
        // rows match, the last one's values are kept.
        while(rs.next()){
            DBRequirement = rs.getInt(1);
            DBTitle = rs.getString(2);
            DBInfo = rs.getString(3);
            DBDescription = rs.getString(4);
            DBLinkName = rs.getString(5);
            DBLinkString = rs.getString(6);
            DBDate = rs.getString(7);
            DBTrouble = rs.getInt(8);
            DBAttachment = rs.getString(9);
            DBStatus = rs.getInt(10);
        }
        pstmt.close();
        
        // Debug output of every value read, printed to standard output.
        System.out.println("DBRequirement: " + DBRequirement);
        System.out.println("DBTitle: " + DBTitle);
        System.out.println("DBInfo: " + DBInfo);
        System.out.println("DBDescription: " + DBDescription);
        System.out.println("DBLinkBoolean: " + DBLinkName);
        System.out.println("DBLinkString: " + DBLinkString);
        System.out.println("DBDate: " + DBDate);
        System.out.println("DBTrouble: " + DBTrouble);
        System.out.println("DBAttachment: " + DBAttachment);
        System.out.println("DBStatus: " + DBStatus);


        // BoxLayout on the Y axis stacks the sections top to bottom in the order they are added at
        // the end of the method.
        returnPane.setLayout(new BoxLayout(returnPane, BoxLayout.Y_AXIS));
        returnPane.setBackground(null);
          returnPane.setUI(new MyPanelUI());
        returnPane.setSize(new Dimension(495,600));

        addition.setLayout(new FlowLayout(FlowLayout.LEFT));

        des2.setLayout(new BoxLayout(des2,BoxLayout.Y_AXIS));

        text.setLayout(new FlowLayout(FlowLayout.LEFT));

        Header.setSize(600,100);
        title.setLayout(new GridLayout(2,1,5,5));
        attbtn.setLayout(new FlowLayout(FlowLayout.LEFT));

        Font fnt01 = new Font("sans-serif", Font.PLAIN, 38);
        Font fnt02 = new Font("sans-serif", Font.PLAIN, 28);
        Font fnt03 = new Font("sans-serif", Font.PLAIN, 24);

        // Each section is made non-opaque so the gradient painted by MyPanelUI behind returnPane
        // shows through.
        trouble.setBackground(null);
        trouble.setOpaque(false);
        Header.setBackground(null);
        Header.setOpaque(false);
        title.setBackground(null);
        title.setOpaque(false);
        addition.setBackground(null);
        addition.setOpaque(false);
        req_info.setBackground(null);
        req_info.setOpaque(false);
        info.setBackground(null);
        info.setOpaque(false);
        text.setBackground(null);
        text.setOpaque(false);
        des1.setBackground(null);
        des1.setOpaque(false);
        des2.setBackground(null);
        des2.setOpaque(false);
        attbtn.setBackground(null);
        attbtn.setOpaque(false);

        JButton save = new JButton("Save");
            save.setFont(fnt02);

        enter.setFont(fnt02);
            if (DBTrouble == 1){
                enter.setText("Mark as Resolved");
            }else{
                enter.setText("Mark as Trouble");
            }

        JButton reset = new JButton();
            reset.setText("Reset");
            reset.setFont(fnt02);

        JButton attachment = new JButton();
            attachment.setFont(fnt02);
            attachment.setText("View Worksheet...");


        description.setFont(fnt03);
            description.setLineWrap(true);
            description.setWrapStyleWord(true);
            if (DBDescription != null) {description.setText(DBDescription);}

        date.setFont(fnt02);
            // The placeholder text, trailing space included, is also the exact marker Save
            // compares against to decide whether to write the finish date.
            if (DBDate == null){
                date.setText("YYYY/MM/DD ");
            }else {
                date.setText(DBDate);
            }


        // Leading spaces indent the title and requirement number inside the two-row grid.
        award.setText("      " + DBTitle);
        award2.setText("           Requirement " + DBRequirement);
        award.setFont(fnt01);
        award2.setFont(fnt03);


        JLabel status = new JLabel();
            status.setText("Status");
            status.setFont(fnt02);

        JLabel desc = new JLabel();
        desc.setText("                  Add a Description_");
        desc.setFont(fnt02);

        empty01.setFont(fnt02);

        // A read-only, borderless text area with a fully transparent background serves as a
        // wrapping label for the requirement text.
        req.setBackground(null);
        req.setOpaque(false);
        req.setBackground(new Color(0,0,0,0));
        req.setBorder(BorderFactory.createEmptyBorder());
        req.setWrapStyleWord(true);
        req.setLineWrap(true);
        req.setText(DBInfo);
        req.setFont(fnt02);
        req.setEditable(false);

        cbox.setFont(fnt02);
        cbox.addItem("Waiting");
        cbox.addItem("Inprogress");
        cbox.addItem("Finished");
        // Selected before the listener is attached, so loading the stored status fires no event;
        // the switch after the listener sets the first caption instead.
        cbox.setSelectedIndex(DBStatus);
        cbox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The caption before the date field follows the status: index 0 gives the
                    // planning text, 1 the started text and 2 the finished text.
                    int index = cbox.getSelectedIndex();
                    switch (index)  {
                        case 0:
                            finish.setText("        Planning to Start on");
                            break;

                        case 1:
                            finish.setText("         Started on");
                            break;

                        case 2:
                            finish.setText("        Finished on");
                            break;
                        default: break;

                    }//end switch
                }//end actionPerformed
            } );//end cbox.addActionListener()

        // Same mapping as the listener, applied once for the status loaded from the row.
        switch (cbox.getSelectedIndex()) {
            case 0:
                finish.setText("        Planning to Start on");
                break;

            case 1:
                finish.setText("         Started on");
                break;

            case 2:
                finish.setText("        Finished on");
                break;
            default: break;
        }

        finish.setFont(fnt02);


        // The link is built only when the row's link path resolves to a resource next to
        // LinkLabel. A null path makes getResource throw, and an unknown path returns null so
        // str.toString() throws; either NullPointerException is swallowed, leaving link null while
        // linkD is already set.
        try {
            linkD = new JLabel("External link: ");
            linkD.setFont(fnt03);

            URL str = LinkLabel.class.getResource(DBLinkString);

            link = new LinkLabel(DBLinkName, str.toString());
            link.setFont(fnt03);
        }catch (NullPointerException n){

        }

        // The warning icon is looked up relative to direPane's package; the same two labels are
        // added each time the panel is shown as trouble.
        URL trbIcn = direPane.class.getResource("Images/badges/icon/warning-icon.png");
        Icon troubleIcon = new ImageIcon(trbIcn);
        JLabel tr = new JLabel(troubleIcon);
        JLabel tr2 = new JLabel("Marked as Trouble");

            // Trouble values other than 0 and 1 match no case, so the trouble panel stays visible
            // but empty and the button keeps the text chosen earlier.
            switch (DBTrouble){
                case 0:
                    enter.setText("Mark as Trouble");
                    trouble.hide();
                    System.out.println(troubleIndicater);
                    break;
                case 1:
                    enter.setText("Mark as Resolved");

                    trouble.show();
                    trouble.add(tr);
                    trouble.add(tr2);

                    break;
            }


        // Each click flips this value and writes the new one, so the database follows the label.
        troubleIndicater = DBTrouble;

        // Reset only clears the description area; nothing reaches the database until Save is
        // pressed.
        reset.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == reset){
                    description.setText("");
                }
            }
        });


        // 1 - value turns 0 into 1 and 1 into 0. The UPDATE runs at once, apart from Save; on
        // SQLException the trace is only printed, and the label has already changed.
        enter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == enter){
                    troubleIndicater = 1 - troubleIndicater;
                    switch (troubleIndicater){
                        case 0:
                            enter.setText("Mark as Trouble");
                            trouble.hide();
                            System.out.println(troubleIndicater);

                            // Both cases build the same statement, binding the new trouble value,
                            // then award and requirement to select the row.
                            String updateEditable = "UPDATE "+"voyageur_pathfinder_award"+" SET trouble = ? WHERE award = ? " +
                                    "AND requirement = ?;";
                            try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
                                update.setInt(1, troubleIndicater);
                                update.setString(2, Award);
                                update.setInt(3, requirement);
                                update.executeUpdate();
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            System.out.println(updateEditable);

                            break;
                        case 1:
                            enter.setText("Mark as Resolved");
                            trouble.show();
                            trouble.add(tr);
                            trouble.add(tr2);
                            System.out.println(troubleIndicater);

                            updateEditable = "UPDATE "+"voyageur_pathfinder_award"+" SET trouble = ? WHERE award = ? " +
                                    "AND requirement = ?;";
                            try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
                                update.setInt(1, troubleIndicater);
                                update.setString(2, Award);
                                update.setInt(3, requirement);
                                update.executeUpdate();
                            } catch (SQLException e1) {
                                e1.printStackTrace();
                            }
                            System.out.println(updateEditable);

                            break;
                    }
                }
            }
        });

        // The worksheet path is resolved relative to direPane's package and opened with the
        // desktop's default handler; a missing resource yields a null URL, and the resulting
        // exception, like any other here, is ignored.
        attachment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == attachment){
                    System.out.println("clicked");

                    URL worksheet = direPane.class.getResource(DBAttachment);
                    try {
                        Desktop.getDesktop().browse(worksheet.toURI());
                    } catch (Exception w){
                        //file not found
                    }
                }
            }
        });

        // Save does not include trouble in its UPDATE, since the trouble button already wrote it;
        // DBWriteIn_Trouble is only printed.
        save.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == save){
                    String DBWriteIn_Desc = description.getText();
                    String DBWriteIn_Date = date.getText();
                    int DBWriteIn_Trouble = troubleIndicater;
                    // Status is stored as the combo index, the same 0 to 2 number that is read
                    // back into setSelectedIndex.
                    int DBWriteIn_Status = cbox.getSelectedIndex();

                    System.out.println("\t" + DBWriteIn_Trouble + "\t" + troubleIndicater);


                    String updateEditable = null;

                    // Exact comparison with the placeholder, trailing space included; any other
                    // text, even an empty field, is written to finished.
                    if (date.getText().equals("YYYY/MM/DD ")){
                        updateEditable = "UPDATE "+"voyageur_pathfinder_award"+" SET description = ?"+
                                ", status =  ? WHERE award = ? " +
                                "AND requirement = ?;";
                    } else {
                        updateEditable = "UPDATE "+"voyageur_pathfinder_award"+" SET description = ?, finished = ?"+
                                ", status =  ? WHERE award = ? " +
                                "AND requirement = ?;";
                    }

                    System.out.println(date.getText());
                    System.out.println(updateEditable);
                    try (PreparedStatement update = conn.prepareStatement(updateEditable)) {
                        // param numbers the placeholders in order so they match whichever
                        // statement was chosen: with the placeholder kept, description is 1,
                        // status 2, award 3 and requirement 4; with a date, finished takes 2 and
                        // shifts status to 3, award to 4 and requirement to 5.
                        int param = 1;
                        update.setString(param++, DBWriteIn_Desc);
                        // the finished date is only written when the placeholder was replaced
                        if (!date.getText().equals("YYYY/MM/DD ")){
                            update.setString(param++, DBWriteIn_Date);
                        }
                        update.setInt(param++, DBWriteIn_Status);
                        update.setString(param++, Award);
                        update.setInt(param, requirement);
                        update.executeUpdate();
                    } catch (SQLException e1) {
                        // On failure the trace is printed and a SystemError is constructed; the
                        // fields keep their edited text.
                        e1.printStackTrace();
                        new SystemError();
                    }
                }

            }
        });



        title.add(award);
        title.add(award2);

        // When linkD or link is null, adding it throws NullPointerException, and the try block
        // stops at that point. The panel itself is only attached when the link was built.
        try {
            addition.add(empty04);
            addition.add(linkD);
            addition.add(link);
        }catch (NullPointerException n){

        }

        // The requirement text goes alone into req_info, and info holds the status row: caption,
        // combo box, finish caption and date field.
        req_info.add(req);

        info.add(status);
        info.add(cbox);
        info.add(finish);
        info.add(date);

        text.add(desc);
        text.add(empty05);
        text.add(trouble);

            // des2 stacks the trouble button above Reset, with a one-space label between them as a
            // gap.
            des2.add(enter);
            des2.add(empty06);
            des2.add(reset);

        des1.add(description);
        des1.add(empty03);
        des1.add(des2);

            attbtn.add(empty02);
            attbtn.add(attachment);
            attbtn.add(empty01);
            attbtn.add(save);


        // The order of these adds is the top-to-bottom order on screen; the link row goes in only
        // when link was built, so a row without a valid link path shows no link section.
        returnPane.add(Header);
        returnPane.add(title);
        returnPane.add(req_info);
        if (link != null){
            returnPane.add(addition);
        }
        returnPane.add(info);
        returnPane.add(text);
        returnPane.add(des1);
        returnPane.add(attbtn);

        return returnPane;
    }

    /**
     * Replaces the panel's plain background fill with an acyclic gradient from light grey at point
     * (1000, 40) to white at the component's bottom-right corner; points beyond either end take
     * that end's color.
     */
    static public class MyPanelUI extends PanelUI
    {
          @Override
          public void update(Graphics g, JComponent c)
          {
                 //cast it to Graphics2D if needed so we can use gradients and stroking
                 if (c.isOpaque())
                     {
                         Graphics2D g2 = (Graphics2D)g;
                         g2.setPaint(new GradientPaint(1000f,40f,new Color(198,198,198),c.getWidth(),c.getHeight(),new Color(255,255,255)));
                         g2.fillRect( 0,0, c.getWidth(), c.getHeight());

                     }
             // Called after the fill, matching the usual update order, so anything paint draws
             // lies over the gradient.
             paint(g,c);
          }
      }
}
