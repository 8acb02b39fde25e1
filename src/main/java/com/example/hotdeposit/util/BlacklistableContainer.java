package com.example.hotdeposit.util;

// Whether a container is excluded from deposits; see BlockEntityMixin.
public interface BlacklistableContainer {
    boolean hot_deposit$isDisabled();

    void hot_deposit$setDisabled(boolean disabled);
}
