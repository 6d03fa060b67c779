package com.raldelor.xunpao.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A province, city or district of the CHINA_CITY asset, with the level below as children.
 */
public class AddressBeen {
    private long id;
    private String name;
    /**
     * Starts empty rather than null, so a level with no children gives an empty list unless it is
     * replaced.
     */
    private List<AddressBeen> children = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AddressBeen> getChildren() {
        return children;
    }

    /**
     * The address picker shows each item by its text.
     */
    @Override
    public String toString() {
        // This returns null when no name was set.
        return name;
    }
}
