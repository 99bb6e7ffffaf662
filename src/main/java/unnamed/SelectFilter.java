package unnamed;

import kotlin.Pair;

/**
 * A filter that offers a list of options and keeps the index of the chosen one. Each option is a
 * pair of the label shown and the value it stands for.
 */
public class SelectFilter {
    private final String name;
    private final Pair[] options;
    // index of the chosen option, the first one until set
    private int state;

    public SelectFilter(String name, Pair[] options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String[] getValues() {
        String[] values = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            values[i] = (String) options[i].getFirst();
        }
        return values;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSelected() {
        return (String) options[state].getSecond();
    }
}
