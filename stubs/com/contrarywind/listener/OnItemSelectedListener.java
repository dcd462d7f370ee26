// Stand-in for com.contrarywind.listener.OnItemSelectedListener of contrarywind's WheelView, which no
// served registry holds: told the index of the item the user settled the wheel on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
