package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for Forge 40's HUD event, posted after each overlay pass.
 */
public class RenderGameOverlayEvent extends Event {
    private final PoseStack poseStack;
    private final ElementType type;

    /**
     * Forge's event also carries the partial tick and the window.
     */
    public RenderGameOverlayEvent(PoseStack poseStack, ElementType type) {
        this.poseStack = poseStack;
        this.type = type;
    }

    public PoseStack getMatrixStack() {
        return poseStack;
    }

    public ElementType getType() {
        return type;
    }

    public enum ElementType {
        ALL, LAYER
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack poseStack, ElementType type) {
            super(poseStack, type);
        }
    }
}
