package lanleren.common;

/**
 * Says whether the component it is added to may be used now.
 */
public interface CCAccessibleListener {

    boolean isAccessible();
}
