package app.net.model;

import java.util.Map;

public abstract class AttributeHolder<T extends AttributeHolder<T, S>, S> {
    public Map<String, String> attributes;
}
