/*
 * A toggle button with an icon that shows its popup menu below itself while selected and hides the
 * menu when deselected.
 */
package Pane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

public class MyMenuButton extends JToggleButton {
	
	JPopupMenu menu;
	
	public MyMenuButton(String path) {
    	
    	// The icon path is resolved relative to menuPane's class.
    	URL btn = menuPane.class.getResource(path);
        Icon pic = new ImageIcon(btn);
        setIcon(pic);
        addActionListener(new ActionListener() {
            
			@Override
			public void actionPerformed(ActionEvent arg0) {
				if(isSelected()) {
					menu.show(MyMenuButton.this, 0 ,MyMenuButton.this.getHeight());
				}
				else {
					menu.setVisible(false);
				}
			}
		});  
    }
    
    /**
     * Must be called before the first click, or the listener dereferences a null menu.
     */
    public void addMenu(JPopupMenu menu) 
    {
    	this.menu = menu;
    }
}
