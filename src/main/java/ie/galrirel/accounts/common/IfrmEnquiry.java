/*
 * Base for enquiry windows, whose title comes from the name of the panel passed to the
 * constructor. A subclass builds the table model in load(), and postLoad() runs after that model
 * is installed. Both init and reload replace the whole model.
 */
package ie.galrirel.accounts.common;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public abstract class IfrmEnquiry extends JInternalFrame
{
    private final JTable table = new JTable() ;

    protected IfrmEnquiry(JPanel pnl)
    {
        // The four flags make the window resizable, closable, maximizable and iconifiable.
        super(pnl.getName(), true, true, true, true) ;
        // A sorter is rebuilt for each new model, so view row order can differ from model order.
        table.setAutoCreateRowSorter(true) ;
        pnl.add(new JScrollPane(table)) ;
        setContentPane(pnl) ;
        setSize(600, 400) ;
    }

    public void init()
    {
        reload() ;
    }

    public void reload()
    {
        table.setModel(load()) ;
        postLoad() ;
    }

    protected abstract TableModel load() ;

    protected abstract void postLoad() ;

    public JTable getTable()
    {
        return table ;
    }
}
