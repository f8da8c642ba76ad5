/*
 * Builds the main award window and later swaps what it shows. The constructor sets the Nimbus look
 * and feel and fills the right-hand info panel with the award overview. It then lays out the menu
 * bar above a split between the directory list and info. The static fr and info are reused across
 * constructions, so each build clears them before adding. ChangePane, changeAward and
 * changeTrouble later replace what info shows with a requirement's detail, an award overview or
 * the trouble list, each wrapped in a vertically scrolling pane.
 */
package Pane;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class main  {
    public static JFrame fr = new JFrame();
    public static JPanel info = new JPanel();
    public main(String database) throws SQLException, ClassNotFoundException {

        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (int)(screensize.getWidth());
        int height = (int)(screensize.getHeight());

        // Integer division truncates before multiplying: a 1920 by 1080 screen gives 1920/100 =
        // 19, times 27 is 513, plus 10 is 523 pixels for the left side, and 1080/100 = 10, times
        // 13 is 130 pixels for the menu bar.
        int spltwidth = width/100*27+10;
        int spltheight = height/100*13;

        fr.setTitle("Award");

        // The look and feel is set before the components below are built, so they all take it.
        String lookAndFeel = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
        try {
            UIManager.setLookAndFeel(lookAndFeel);
            // Sets the Nimbus palette key nimbusOrange to a blue after the look and feel is
            // installed.
            UIManager.put("nimbusOrange", new Color(42,92,180));

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        JPanel pan = AwardPane.AwardPane(database,"Chief Scouts Award");
        JScrollPane sp = new JScrollPane(pan,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        // Each scroll unit moves 40 pixels.
        Bar.setUnitIncrement( 40 );
        // fr and info outlive a logout, so a later login first clears what the last one built.
        info.removeAll();
        info.add(sp);
        // A 1 by 1 grid makes the single scroll pane fill the whole info panel.
        info.setLayout(new GridLayout(1,1));

        direPane dirpane = new direPane(database);
        JScrollPane sp2 = new JScrollPane(dirpane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        JScrollBar Bar2 = sp2.getVerticalScrollBar();
        Bar2.setUnitIncrement( 40 );

        // The database name is passed in both places, so the top bar shows it as the user name.
        menuPane menuPane1 = new menuPane(database,database);

        Container cont = fr.getContentPane();

        JSplitPane leftRightSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        leftRightSplit.add(sp2);
        leftRightSplit.add(info);
        leftRightSplit.setDividerLocation(spltwidth);

        JSplitPane upDownSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT,menuPane1,leftRightSplit);
        upDownSplit.setDividerLocation(spltheight);

        leftRightSplit.setOneTouchExpandable(true);

        // The shared frame's content pane may still hold the split from an earlier build, so it is
        // emptied before the new one is added.
        cont.removeAll();
        cont.add(upDownSplit);

        fr.setSize(1000,600);

        fr.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Closing disposes the window instead of calling System.exit.
        fr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // Showing the frame here also redisplays it after menuPane's constructor disposed it.
        fr.setVisible(true);




    }


    /**
     * Starts the window with the literal "username" as the database name.
     */
    public static void main(String[] args) throws SQLException, ClassNotFoundException {

        String lookAndFeel = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        new main("username");
    }

    public static void fr(){
            fr.dispose();
    }


    /**
     * info is emptied before the new pane is built, so if infoPane throws, info is left empty;
     * otherwise it ends with exactly one scroll pane.
     */
    public static void ChangePane(String database,String award,int requirement) throws SQLException, ClassNotFoundException {
        info.removeAll();
        info.updateUI();
        info.repaint();

        JPanel newPane = infoPane.infoPane(database,award,requirement);
        JScrollPane sp = new JScrollPane(newPane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        Bar.setUnitIncrement( 40 );

        info.add(sp);
    }

    /**
     * Same replace sequence as ChangePane, showing the overview of the named award.
     */
    public static void changeAward(String database, String award) throws SQLException, ClassNotFoundException {
        info.removeAll();
        info.updateUI();
        info.repaint();

        JPanel newPane = AwardPane.AwardPane(database,award);
        JScrollPane sp = new JScrollPane(newPane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        Bar.setUnitIncrement( 40 );

        info.add(sp);
    }

    /**
     * Same replace sequence, showing the trouble list for the database.
     */
    public static void changeTrouble(String database) throws SQLException, ClassNotFoundException {
        info.removeAll();
        info.updateUI();
        info.repaint();

        JPanel newPane = TroublePane.TroublePane(database);
        JScrollPane sp = new JScrollPane(newPane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollBar Bar = sp.getVerticalScrollBar();
        Bar.setUnitIncrement( 40 );

        info.add(sp);
    }
}
