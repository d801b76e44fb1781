package dordador.snapeditor;

import java.util.LinkedList;
import java.util.List;

/**
 * Names and their effect items, kept in two parallel lists.
 */
class KeyedList {
    public List keys;
    public List values;

    KeyedList() {
        keys = new LinkedList();
        values = new LinkedList();
    }

    /**
     * Index i of keys pairs with index i of values. Duplicate keys are kept rather than replaced.
     */
    public void put(String key, EffectItem item) {
        keys.add(key);
        values.add(item);
    }
}
