/*
 * Builds the top bar with absolute positions. It holds a combo box that swaps the main info area
 * between the award overview and the trouble list, the user name label, and a menu button whose
 * popup offers Logout and Exit. These actions call static methods of main, which act on the shared
 * frame and info panel.
 */
package Pane;

import Login.Passcode;
import Login.SystemError;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class menuPane extends JPanel {
    public JComboBox cbox = new JComboBox();

    public menuPane(String usernameIN, String database){
        Font fnt02 = new Font("sans-serif", Font.PLAIN, 28);
        Font fnt03 = new Font("sans-serif", Font.PLAIN, 24);

        // With a null layout every child needs setBounds, and the fixed positions assume a bar
        // about 1365 pixels wide.
        setLayout(null);

        cbox.setFont(fnt02);
        cbox.addItem("Overview");
        cbox.addItem("Troubles");
        cbox.setBounds(150,20,200,50);
        // Selected before the listener is attached, so building the bar triggers no pane change.
        cbox.setSelectedIndex(0);
        cbox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Index 0 reloads the Chief Scouts Award overview and 1 shows the trouble list; an
                // SQLException also constructs a SystemError, while a ClassNotFoundException is
                // only printed.
                int index = cbox.getSelectedIndex();
                switch (index)  {
                    case 0:
                        try {
                            main.changeAward(database, "Chief Scouts Award");
                        } catch (SQLException e1) {
                            e1.printStackTrace();
                            new SystemError();
                        } catch (ClassNotFoundException e1) {
                            e1.printStackTrace();
                        }
                        break;

                    case 1:
                        try {
                            main.changeTrouble(database);
                        } catch (SQLException e1) {
                            e1.printStackTrace();
                            new SystemError();
                        } catch (ClassNotFoundException e1) {
                            e1.printStackTrace();
                        }
                        break;
                }//end switch
            }//end actionPerformed
        } );//end cbox.addActionListener()

        JLabel username = new JLabel(usernameIN);
            username.setFont(fnt03);
            // The label sits at x = 1200, near the right end of the 1365-pixel bar.
            username.setBounds(1200,0,250,50);

        URL Logout = menuPane.class.getResource("Images/badges/icon/sign-out.png");
        URL Exit = menuPane.class.getResource("Images/badges/icon/Shutdown.png");
        JPopupMenu menu = new JPopupMenu();
            JMenuItem item01 = new JMenuItem("Logout", new ImageIcon(Logout));
                menu.add(item01);
            JMenuItem item02 = new JMenuItem("Exit", new ImageIcon(Exit));
                menu.add(item02);
                item02.setMnemonic('F');
                // Alt+F triggers Exit even while the popup is closed.
                item02.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.ALT_MASK));

                item02.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Ends the whole process with status 1 without disposing the frame.
                        System.exit(1);
                    }
                });
            item01.setMnemonic('L');
            item01.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.ALT_MASK));

            // main.fr() disposes the shared main frame, here while this pane is being built, and
            // again when Logout is chosen.
            main.fr();

            // Logout disposes the shared frame, then constructs a Passcode.
            item01.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    main.fr();
                    new Passcode();
                }
            });

        // The popup is handed to MyMenuButton through addMenu; the button shows the menu icon at a
        // fixed spot near the right edge.
        MyMenuButton button2 = new MyMenuButton("Images/badges/icon/menu.png");
            button2.addMenu(menu);
            button2.setBounds(1240,35,69,49);
            button2.setBackground(null);
            button2.setOpaque(false);

        add(button2);
        add(cbox);
        add(username);
        add(menu);
        setSize(new Dimension(1365,111));
    }
}
