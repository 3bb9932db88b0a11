/*
 * Supplies a name, a value and a map of parameters; as a LinkedHashMap, the map keeps its
 * insertion order for callers.
 */
package app.params;

import java.util.LinkedHashMap;

public interface ParamsSource {

    String getName();

    String getValue();

    LinkedHashMap getParams();
}
