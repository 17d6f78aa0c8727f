/*
 * Script element that shows a player a colored title and subtitle and then continues to its next
 * connector. run reads its six arguments by position, so their order must match getArguments. It
 * turns the three timings from seconds into ticks and translates color codes through Message
 * before handing everything to Title.sendFullTitle.
 */
package com.lorvorix.uc.elements;

import com.lorvorix.uc.color.Message;

import me.TechsCode.UltraCustomizer.UltraCustomizer;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Argument;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Child;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.DefaultChild;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.Element;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ElementInfo;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.OutcomingVariable;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.ScriptInstance;
import me.TechsCode.UltraCustomizer.scriptSystem.objects.datatypes.DataType;
import me.TechsCode.UltraCustomizer.tpl.XMaterial;
import me.TechsCode.UltraCustomizer.tpl.titleAndActionbar.Title;

import org.bukkit.entity.Player;

public class PlayerSendTitle extends Element {
    public PlayerSendTitle(UltraCustomizer plugin) {
        super(plugin);
    }

    @Override
    public String getName() {
        return "Send Player Title";
    }

    @Override
    public String getInternalName() {
        return "player-send-title";
    }

    @Override
    public boolean isHidingIfNotCompatible() {
        return false;
    }

    @Override
    public XMaterial getMaterial() {
        return XMaterial.OAK_SIGN;
    }

    @Override
    public String[] getDescription() {
        return new String[]{
                "Send a player a title and subtitle"
        };
    }

    @Override
    public Argument[] getArguments(ElementInfo elementInfo) {
        return new Argument[]{
                new Argument("player", "Player", DataType.PLAYER, elementInfo),
                new Argument("title", "Title", DataType.STRING, elementInfo),
                new Argument("subtitle", "Sub Title", DataType.STRING, elementInfo),
                new Argument("fadeIn", "Fade In", DataType.NUMBER, elementInfo),
                new Argument("stay", "Stay", DataType.NUMBER, elementInfo),
                new Argument("fadeOut", "Fade Out", DataType.NUMBER, elementInfo)
        };
    }

    @Override
    public OutcomingVariable[] getOutcomingVariables(ElementInfo elementInfo) {
        return new OutcomingVariable[0];
    }

    @Override
    public Child[] getConnectors(ElementInfo elementInfo) {
        return new Child[]{
                new DefaultChild(elementInfo, "next")
        };
    }

    @Override
    public void run(ElementInfo info, ScriptInstance instance) {
        Player player = (Player) getArguments(info)[0].getValue(instance);
        String title = (String) getArguments(info)[1].getValue(instance);
        String subtitle = (String) getArguments(info)[2].getValue(instance);
        // Script numbers arrive boxed as Long, so the value is unboxed to long and then narrowed
        // to int, which keeps only the low 32 bits for very large values.
        int fadeIn = (int) (long) getArguments(info)[3].getValue(instance);
        int stay = (int) (long) getArguments(info)[4].getValue(instance);
        int fadeOut = (int) (long) getArguments(info)[5].getValue(instance);

        // Negative timings are raised to 0 so no negative tick count is passed on; for example, -3
        // becomes 0.
        if (fadeIn < 0) {
            fadeIn = 0;
        }
        if (stay < 0) {
            stay = 0;
        }
        if (fadeOut < 0) {
            fadeOut = 0;
        }
        // Multiplying by 20 converts seconds into server ticks, so fadeIn 1, stay 3 and fadeOut 1
        // become 20, 60 and 20 ticks.
        Title.sendFullTitle(player, fadeIn * 20, stay * 20, fadeOut * 20, cc(title), cc(subtitle));
        // The next connector runs only after the title call returns, continuing the script in
        // order.
        getConnectors(info)[0].run(instance);
    }

    /**
     * Returns the text with its color codes translated by Message, and is used for both title and
     * subtitle.
     */
    public String cc(String cc) {
        return new Message(cc).getColored();
    }
}
